/*
 * Lists the fonts a user can choose, each with a display name and an asset path relative to the
 * app's assets folder. getTypeface hands the constant to TypefaceCache, which loads the file at
 * getPath on the first request and returns the stored result afterwards, so repeated calls for one
 * font read its asset only once.
 */
package com.brinozo.ui.themes;

import common.font.style.FontStyle;

public enum FontFamily {
    /**
     * The path "undefined" is never opened: TypefaceCache checks for System_Default first and
     * returns the platform default style instead.
     */
    System_Default("System Default", "undefined"),
    Arvo("Arvo", "fonts/Arvo/Arvo-Regular.ttf"),
    Calligraffiti("Calligraffiti", "fonts/Calligraffiti/Calligraffiti.ttf"),
    ComicRelief("ComicRelief", "fonts/ComicRelief/ComicRelief.ttf"),
    Devroye("Devroye", "fonts/Devroye/DEVROYE.ttf"),
    Droid_Sans("Droid Sans", "fonts/Droid_Sans/DroidSans.ttf"),
    Droid_Serif("Droid Serif", "fonts/Droid_Serif/DroidSerif.ttf"),
    Exo_2_Light("Exo2 Light", "fonts/Exo_2/Exo2-Light.ttf"),
    Merriweather_Regular("Merriweather", "fonts/Merriweather/Merriweather-Regular.ttf"),
    Monda("Monda", "fonts/Monda/Monda-Regular.ttf"),
    Old_Standard_TT("Old Standard TT", "fonts/Old_Standard_TT/OldStandard-Regular.ttf"),
    Open_Sans_Regular("Open Sans", "fonts/Open_Sans/OpenSans-Regular.ttf"),
    Oswald("Oswald Regular", "fonts/Oswald/Oswald-Regular.ttf"),
    Oswald_Stencbab("Oswald Stencbab", "fonts/Oswald_Stencbab/Oswald-Stencbab.ttf"),
    Playfair_Display("Playfair Display", "fonts/Playfair_Display/PlayfairDisplay-Regular.ttf"),
    PT_Serif("PT Serif", "fonts/PT_Serif/PT_Serif-Web-Regular.ttf"),
    Roboto_Condensed_Light("Roboto Condensed Light", "fonts/Roboto/RobotoCondensed-Light.ttf"),
    Roboto_Condensed_Regular("Roboto Condensed Regular", "fonts/Roboto/RobotoCondensed-Regular.ttf"),
    Roboto_Regular("Roboto Regular", "fonts/Roboto/Roboto-Regular.ttf"),
    Sorts_Mill_Goudy("Sorts Mill Goudy", "fonts/Sorts_Mill_Goudy/SortsMillGoudy-Regular.ttf"),
    Vollkorn("Vollkorn", "fonts/Vollkorn/Vollkorn-Regular.ttf");

    private final String fontPath;
    private final String fontName;

    /**
     * Takes the name before the path, the reverse of the field order above.
     */
    private FontFamily(final String fontName, final String fontPath) {
        this.fontPath = fontPath;
        this.fontName = fontName;
    }

    public String getPath() {
        return fontPath;
    }

    public FontStyle getTypeface() {
        return TypefaceCache.getInstance().getTypeface(this);
    }

    public String getName() {
        return fontName;
    }
}
