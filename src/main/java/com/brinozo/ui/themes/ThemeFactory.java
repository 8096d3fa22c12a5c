/*
 * Turns a ThemeId into either a fresh Theme instance or the Gson Type of its concrete class, the
 * latter for code that deserializes a stored theme into the matching subclass. Both methods switch
 * over the same five ids, so a new id needs a case in each.
 */
package com.brinozo.ui.themes;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class ThemeFactory {

    public static Theme createTheme(ThemeId themeId) {
        Theme theme = null;
        // Deprecated ids are swapped for Theme.DEFAULT_THEME_ID before the switch; a null themeId
        // throws NullPointerException here.
        if (themeId.isDeprecated()) {
            themeId = Theme.DEFAULT_THEME_ID;
        }

        switch (themeId) {
            case THEME_MINI_CARDS:
                theme = new MiniCardsTheme();
                break;
            case THEME_SIMPLE_LIST:
                theme = new SimpleListTheme();
                break;
            case THEME_LIST_WITH_IMAGE:
                theme = new ListWithImageTheme();
                break;
            case THEME_BEAUTIFUL_CARDS:
                theme = new BeautifulCardsTheme();
                break;
            case THEME_HORIZONTAL_GALLERY:
                theme = new HorizontalGalleryTheme();
                break;
            default:
                theme = new ListWithImageTheme();
                break;
        }
        return theme;
    }

    public static Type getThemeType(ThemeId themeId) {
        Type type = null;
        switch (themeId) {
            case THEME_MINI_CARDS:
                // The anonymous TypeToken subclass captures the concrete class, so Gson can build
                // that subtype rather than the base Theme.
                type = new TypeToken<MiniCardsTheme>() {}.getType();
                break;
            case THEME_SIMPLE_LIST:
                type = new TypeToken<SimpleListTheme>() {}.getType();
                break;
            case THEME_LIST_WITH_IMAGE:
                type = new TypeToken<ListWithImageTheme>() {}.getType();
                break;
            case THEME_BEAUTIFUL_CARDS:
                type = new TypeToken<BeautifulCardsTheme>() {}.getType();
                break;
            case THEME_HORIZONTAL_GALLERY:
                type = new TypeToken<HorizontalGalleryTheme>() {}.getType();
                break;
            // Unlike createTheme there is no fallback and no deprecation check here, so an id
            // without a case yields null.
            default:
                break;
        }
        return type;
    }

}
