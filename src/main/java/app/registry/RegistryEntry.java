/*
 * Pairs a class with the factory for its handlers; both are fixed at construction.
 */
package app.registry;

import app.core.HandlerFactory;

public final class RegistryEntry {
    public final Class type;
    public final HandlerFactory factory;

    public RegistryEntry(Class type, HandlerFactory factory) {
        this.type = type;
        this.factory = factory;
    }
}
