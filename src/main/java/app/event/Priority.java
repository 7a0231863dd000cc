/*
 * Three priority levels, with ordinals in the declared order: DEFAULT, VERY_LOW, HIGHEST.
 */
package app.event;

public enum Priority {
    DEFAULT, VERY_LOW, HIGHEST
}
