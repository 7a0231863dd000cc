/*
 * Returns a set holding the values of the requested type.
 */
package app.components;

import java.util.Set;

public interface ComponentContainer {
    <T> Set<T> setOf(Class<T> type);
}
