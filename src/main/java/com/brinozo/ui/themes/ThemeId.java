/*
 * Enumerates the list layouts a user can pick, each with a fallback display name; ThemeFactory
 * maps each constant to its Theme class.
 */
package com.brinozo.ui.themes;

public enum ThemeId {
    THEME_BEAUTIFUL_CARDS("Beautiful Cards"),
    THEME_LIST_WITH_IMAGE("List With Images"),
    THEME_MINI_CARDS("Mini Cards"),
    THEME_HORIZONTAL_GALLERY("Gallery"),
    THEME_SIMPLE_LIST("Simple List");

    private String themeDefaultName;
    private boolean isDeprecated;

    private ThemeId(String defaultName) {
        this.themeDefaultName = defaultName;
        // Every constant starts as not deprecated; ThemeFactory reads this flag to redirect ids.
        this.isDeprecated = false;
    }

    public String getDefaultName() {
        return themeDefaultName;
    }

    public boolean isDeprecated() {
        return isDeprecated;
    }


}
