package app.common.ui;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brinozo.ui.themes.FontFamily;

import common.font.style.FontStyle;

/**
 * Sets fonts on a view and every text view below it, keeping each text view's style (bold, ...).
 */
public final class ViewStyler {
    private ViewStyler() {
    }

    public static void applyTypeface(View view, FontStyle fontStyle) {
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            Typeface current = textView.getTypeface();
            textView.setTypeface(fontStyle.getTypeface(current != null ? current.getStyle() : Typeface.NORMAL));
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                applyTypeface(group.getChildAt(i), fontStyle);
            }
        }
    }

    /**
     * The font of the FontFamily with this asset path; an unknown path changes nothing.
     */
    public static void applyFont(View view, String fontPath) {
        for (FontFamily fontFamily : FontFamily.values()) {
            if (fontFamily.getPath().equals(fontPath)) {
                applyTypeface(view, fontFamily.getTypeface());
                return;
            }
        }
    }
}
