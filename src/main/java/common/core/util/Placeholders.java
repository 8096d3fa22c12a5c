package common.core.util;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

/**
 * Stand-in pictures for entries whose image is missing or still loading: a colour picked by the
 * entry id, so neighbouring rows differ and a row keeps its colour.
 */
public final class Placeholders {

    private static final int[] COLORS = {
            0xFF1E88E5, 0xFF43A047, 0xFFE53935, 0xFF8E24AA, 0xFFFB8C00, 0xFF00897B, 0xFF6D4C41, 0xFF3949AB
    };

    private Placeholders() {
    }

    public static Drawable forTitle(String title, long id) {
        return new ColorDrawable(COLORS[(int) Math.abs(id % COLORS.length)]);
    }
}
