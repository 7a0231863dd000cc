/*
 * Mutable flag recording whether a location request was removed.
 */
package app.location;

public final class LocationRequestHolder {
    public boolean removed;
}
