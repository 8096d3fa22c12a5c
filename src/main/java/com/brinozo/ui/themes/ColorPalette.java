/*
 * Maps each selectable accent color to a display-name string resource and a pair of style
 * resources, one for a dark and one for a light base theme. Callers pick a style with
 * getDarkStyleResId or getLightStyleResId and show the label from getColorName, which resolves the
 * string through the application context on every call.
 */
package com.brinozo.ui.themes;

import com.brinozo.app.RobotoApplication;

import roboto.maxnewsreader.indianews.R;

public enum ColorPalette {
    /**
     * Arguments are, in order, the name string, the dark style and the light style; swapping the
     * last two would invert which base theme a color applies to.
     */
    RED(R.string.color_red, R.style.theme_red_dark, R.style.theme_red_light),
    PINK(R.string.color_pink, R.style.theme_pink_dark, R.style.theme_pink_light),
    PURPLE(R.string.color_purple, R.style.theme_purple_dark, R.style.theme_purple_light),
    DEEP_PURPLE(R.string.color_deep_purple, R.style.theme_deep_purple_dark, R.style.theme_deep_purple_light),
    INDIGO(R.string.color_indigo, R.style.theme_indigo_dark, R.style.theme_indigo_light),
    BLUE(R.string.color_blue, R.style.theme_blue_dark, R.style.theme_blue_light),
    LIGHT_BLUE(R.string.color_light_blue, R.style.theme_light_blue_dark, R.style.theme_light_blue_light),
    CYAN(R.string.color_cyan, R.style.theme_cyan_dark, R.style.theme_cyan_light),
    TEAL(R.string.color_teal, R.style.theme_teal_dark, R.style.theme_teal_light),
    GREEN(R.string.color_green, R.style.theme_green_dark, R.style.theme_green_light),
    LIGHT_GREEN(R.string.color_light_green, R.style.theme_light_green_dark, R.style.theme_light_green_light),
    LIME(R.string.color_lime, R.style.theme_lime_dark, R.style.theme_lime_light),
    YELLOW(R.string.color_yellow, R.style.theme_yellow_dark, R.style.theme_yellow_light),
    AMBER(R.string.color_amber, R.style.theme_amber_dark, R.style.theme_amber_light),
    ORANGE(R.string.color_orange, R.style.theme_orange_dark, R.style.theme_orange_light),
    DEEP_ORANGE(R.string.color_deep_orange, R.style.theme_deep_orange_dark, R.style.theme_deep_orange_light),
    BROWN(R.string.color_brown, R.style.theme_brown_dark, R.style.theme_brown_light),
    GREY(R.string.color_grey, R.style.theme_grey_dark, R.style.theme_grey_light),
    BLUE_GREY(R.string.color_blue_grey, R.style.theme_blue_grey_dark, R.style.theme_blue_grey_light),
    /**
     * BLACK passes the same style for both slots, so dark and light selection give the same result
     * for it.
     */
    BLACK(R.string.color_black, R.style.theme_black, R.style.theme_black);
    private int colorThemeNameResId;
    private int colorThemeDarkStyleResId;
    private int colorThemeLightStyleResId;

    private ColorPalette(int nameResId, int colorThemeDarkStyleResId, int colorThemeLightStyleResId) {
        this.colorThemeNameResId = nameResId;
        this.colorThemeDarkStyleResId = colorThemeDarkStyleResId;
        this.colorThemeLightStyleResId = colorThemeLightStyleResId;
    }

    public int getDarkStyleResId() {
        return colorThemeDarkStyleResId;
    }

    public int getLightStyleResId() {
        return colorThemeLightStyleResId;
    }

    /**
     * Looked up on each call rather than stored, so the label comes from the resources current at
     * call time; it relies on RobotoApplication.getContext() returning a context.
     */
    public String getColorName() {
        return RobotoApplication.getContext().getString(colorThemeNameResId);
    }
}
