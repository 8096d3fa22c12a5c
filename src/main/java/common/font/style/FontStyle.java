package common.font.style;

import android.graphics.Typeface;
import android.util.SparseArray;

/**
 * One font family: a typeface per style (Typeface.NORMAL, BOLD, ...). A style without its own
 * typeface is derived from the normal one.
 */
public class FontStyle {
    private final SparseArray<Typeface> typefaces;

    private FontStyle(SparseArray<Typeface> typefaces) {
        this.typefaces = typefaces;
    }

    /**
     * The system's default family.
     */
    public static FontStyle getDefault() {
        return new Builder().withTypeface(Typeface.NORMAL, Typeface.DEFAULT).build();
    }

    public Typeface getTypeface(int style) {
        Typeface typeface = typefaces.get(style);
        return typeface != null ? typeface : Typeface.create(typefaces.get(Typeface.NORMAL), style);
    }

    public static class Builder {
        private final SparseArray<Typeface> typefaces = new SparseArray<Typeface>();

        public Builder withTypeface(int style, Typeface typeface) {
            typefaces.put(style, typeface);
            return this;
        }

        public FontStyle build() {
            return new FontStyle(typefaces);
        }
    }
}
