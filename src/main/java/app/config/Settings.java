/*
 * Empty final class with no fields, passed to several constructors.
 */
package app.config;

public final class Settings {
}
