package common.core.util;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Stand-in pictures for entries whose image is missing or still loading: the first letter of the
 * title on a colour picked by the entry id, so neighbouring rows differ and a row keeps its colour.
 */
public final class Placeholders {

    private static final int[] COLORS = {
            0xFF1E88E5, 0xFF43A047, 0xFFE53935, 0xFF8E24AA, 0xFFFB8C00, 0xFF00897B, 0xFF6D4C41, 0xFF3949AB
    };

    private Placeholders() {
    }

    public static Drawable forTitle(String title, long id) {
        String letter = title == null || title.trim().isEmpty() ? "" : title.trim().substring(0, 1).toUpperCase();
        return new LetterDrawable(letter, COLORS[(int) Math.abs(id % COLORS.length)]);
    }

    private static class LetterDrawable extends Drawable {
        private final String letter;
        private final int color;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        LetterDrawable(String letter, int color) {
            this.letter = letter;
            this.color = color;
            paint.setTextAlign(Paint.Align.CENTER);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            canvas.drawColor(color);
            paint.setColor(Color.WHITE);
            paint.setTextSize(Math.min(b.width(), b.height()) / 2f);
            float y = b.exactCenterY() - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(letter, b.exactCenterX(), y, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.OPAQUE;
        }
    }
}
