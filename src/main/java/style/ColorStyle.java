/*
 * Final class declaring no fields or methods; it carries no state.
 */
package style;

public final class ColorStyle {
}
