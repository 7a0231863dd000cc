/*
 * Exposes a volatile static slot for the shared registry, so every thread sees it once set.
 */
package app.platform;

public final class VersionRegistry {
    public static volatile VersionRegistry instance;

    public VersionRegistry(int initialCapacity) {
    }
}
