package core.shared.utils;

import android.graphics.Color;

/** Colour helpers: alpha as a fraction, and the CSS form of a colour. */
public class ColorUtil {
    /** The colour with its alpha set to {@code factor} (0 transparent, 1 opaque). */
    public static int withAlpha(int color, float factor) {
        return Color.argb(Math.round(255 * factor), Color.red(color), Color.green(color), Color.blue(color));
    }

    /** "#RRGGBB"; the alpha is dropped. */
    public static String toHex(int color) {
        return String.format("#%06X", 0xFFFFFF & color);
    }
}
