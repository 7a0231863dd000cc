/*
 * Empty class with no state, usable as a type or base class.
 */
package app.keys;

public class KeyRegistry {
}
