package com.brinozo.ui.themes;

import com.brinozo.app.RobotoApplication;

import common.ThemeResources;

/**
 * Each constant pairs a display-name string resource with a dark style resource and a light style
 * resource.
 */
public enum ColorPalette {
    RED(ThemeResources.StringIds.color_red, ThemeResources.StyleIds.theme_red_dark, ThemeResources.StyleIds.theme_red_light),
    PINK(ThemeResources.StringIds.color_pink, ThemeResources.StyleIds.theme_pink_dark, ThemeResources.StyleIds.theme_pink_light),
    PURPLE(ThemeResources.StringIds.color_purple, ThemeResources.StyleIds.theme_purple_dark, ThemeResources.StyleIds.theme_purple_light),
    DEEP_PURPLE(ThemeResources.StringIds.color_deep_purple, ThemeResources.StyleIds.theme_deep_purple_dark, ThemeResources.StyleIds.theme_deep_purple_light),
    INDIGO(ThemeResources.StringIds.color_indigo, ThemeResources.StyleIds.theme_indigo_dark, ThemeResources.StyleIds.theme_indigo_light),
    BLUE(ThemeResources.StringIds.color_blue, ThemeResources.StyleIds.theme_blue_dark, ThemeResources.StyleIds.theme_blue_light),
    LIGHT_BLUE(ThemeResources.StringIds.color_light_blue, ThemeResources.StyleIds.theme_light_blue_dark, ThemeResources.StyleIds.theme_light_blue_light),
    CYAN(ThemeResources.StringIds.color_cyan, ThemeResources.StyleIds.theme_cyan_dark, ThemeResources.StyleIds.theme_cyan_light),
    TEAL(ThemeResources.StringIds.color_teal, ThemeResources.StyleIds.theme_teal_dark, ThemeResources.StyleIds.theme_teal_light),
    GREEN(ThemeResources.StringIds.color_green, ThemeResources.StyleIds.theme_green_dark, ThemeResources.StyleIds.theme_green_light),
    LIGHT_GREEN(ThemeResources.StringIds.color_light_green, ThemeResources.StyleIds.theme_light_green_dark, ThemeResources.StyleIds.theme_light_green_light),
    LIME(ThemeResources.StringIds.color_lime, ThemeResources.StyleIds.theme_lime_dark, ThemeResources.StyleIds.theme_lime_light),
    YELLOW(ThemeResources.StringIds.color_yellow, ThemeResources.StyleIds.theme_yellow_dark, ThemeResources.StyleIds.theme_yellow_light),
    AMBER(ThemeResources.StringIds.color_amber, ThemeResources.StyleIds.theme_amber_dark, ThemeResources.StyleIds.theme_amber_light),
    ORANGE(ThemeResources.StringIds.color_orange, ThemeResources.StyleIds.theme_orange_dark, ThemeResources.StyleIds.theme_orange_light),
    DEEP_ORANGE(ThemeResources.StringIds.color_deep_orange, ThemeResources.StyleIds.theme_deep_orange_dark, ThemeResources.StyleIds.theme_deep_orange_light),
    BROWN(ThemeResources.StringIds.color_brown, ThemeResources.StyleIds.theme_brown_dark, ThemeResources.StyleIds.theme_brown_light),
    GREY(ThemeResources.StringIds.color_grey, ThemeResources.StyleIds.theme_grey_dark, ThemeResources.StyleIds.theme_grey_light),
    BLUE_GREY(ThemeResources.StringIds.color_blue_grey, ThemeResources.StyleIds.theme_blue_grey_dark, ThemeResources.StyleIds.theme_blue_grey_light),
    /**
     * BLACK passes the same style twice, so getDarkStyleResId and getLightStyleResId return equal
     * ids for it.
     */
    BLACK(ThemeResources.StringIds.color_black, ThemeResources.StyleIds.theme_black, ThemeResources.StyleIds.theme_black);
    /**
     * Only the constructor sets these fields, so they never change after the enum is initialized.
     */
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
     * The name is looked up on every call through the application context rather than stored. It
     * therefore follows the resources in effect at call time, and it needs that context to exist
     * already.
     */
    public String getColorName() {
        return RobotoApplication.getContext().getString(colorThemeNameResId);
    }
}
