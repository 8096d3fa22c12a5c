/*
 * Lazily creates one shared cache, bound to the application context, that turns a FontFamily into
 * a FontStyle. System_Default resolves to a memoized platform default, while every other family is
 * loaded from its asset path on first request and kept in a map for later calls.
 */
package com.brinozo.ui.themes;

import android.content.Context;
import android.graphics.Typeface;

import com.brinozo.app.RobotoApplication;

import common.font.style.FontStyle;

import java.util.HashMap;

class TypefaceCache {
    private static TypefaceCache instance;
    private final Context context;
    private FontStyle defaultTypeface;

    private HashMap<FontFamily, FontStyle> typefaces = new HashMap<FontFamily, FontStyle>();

    private TypefaceCache(final Context context) {
        this.context = context;
    }

    /**
     * Built on first use, so RobotoApplication.getContext() must already return a context by then.
     */
    public static TypefaceCache getInstance() {
        if (instance == null) {
            instance = new TypefaceCache(RobotoApplication.getContext());
        }
        return instance;
    }

    private FontStyle getDefaultTypeface() {
        if (defaultTypeface == null) {
            defaultTypeface = FontStyle.getDefault();
        }
        return defaultTypeface;
    }

    public FontStyle getTypeface(final FontFamily fontFamily) {
        FontStyle typeface;
        if (fontFamily.equals(FontFamily.System_Default)) {
            typeface = getDefaultTypeface();
        } else {
            // A miss builds a normal-weight style from the asset and stores it, so each family's
            // file is read once per cache.
            typeface = typefaces.get(fontFamily);
            if (typeface == null) {
                typeface = new FontStyle.Builder()
                        .withTypeface(Typeface.NORMAL, Typeface.createFromAsset(context.getAssets(), fontFamily.getPath()))
                        .build();
                typefaces.put(fontFamily, typeface);
            }
        }
        return typeface;
    }
}
