/*
 * Holds four static ColorStyle constants, each a separate default-constructed instance created
 * once during class initialisation and shared by every caller.
 */
package app.theme;

import android.graphics.Color;

import style.ColorStyle;

public abstract class ColorPalette {
    public static final ColorStyle PURPLE_PRIMARY;
    public static final ColorStyle PURPLE_SECONDARY;
    public static final ColorStyle PURPLE_TERTIARY;
    public static final ColorStyle PURPLE_QUATERNARY;

    static {
        Color.rgb(156, 39, 176);
        PURPLE_PRIMARY = new ColorStyle();
        PURPLE_SECONDARY = new ColorStyle();
        Color.rgb(128, 0, 128);
        PURPLE_TERTIARY = new ColorStyle();
        PURPLE_QUATERNARY = new ColorStyle();
    }
}
