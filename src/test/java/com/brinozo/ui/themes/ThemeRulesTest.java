/*
 * Checks the theme model's rules without driving the home screen: a CircularButton drawing a shape
 * image, font size steps and bounds, fallbacks for unknown names, the mapping from ThemeFactory
 * ids and deprecated ids, and a round trip of every saved field. setUp and tearDown reuse the
 * static helpers of ThemeJobsTest, so each test starts from a freshly initialised model.
 */
package com.brinozo.ui.themes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ShapeDrawable;

import com.brinozo.ui.views.CircularButton;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules the theme jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class ThemeRulesTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        ThemeJobsTest.restart(app);
    }

    @After
    public void tearDown() throws Exception {
        ThemeJobsTest.forgetThemes();
    }

    @Test
    public void aCircularButtonDrawsWithAShapeAsItsImage() {
        // Has no assertion: it passes as long as drawing with a non-bitmap ShapeDrawable as the
        // image does not throw.
        CircularButton button = new CircularButton(app, null);
        button.setImageDrawable(new ShapeDrawable());
        button.draw(new Canvas(Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void fontSizeStepsFromTheDefaultAndStopAtBothEnds() {
        Font font = new Font("Arvo");
        // A new Font starts at 18, and one step up gives 20.
        font.incrementSizeByOne();
        assertEquals(20f, font.getSize(), 0f);
        // Each row is {start, after one step down, after one step up}. For example, 17 goes down
        // to 16 and up to 20, 10 stays at 10 as the lower bound, and 60 stays at 60 going up as
        // the upper bound.
        float[][] steps = {{17f, 16f, 20f}, {12f, 10f, 14f}, {10f, 10f, 12f}, {48f, 42f, 60f}, {60f, 48f, 60f}};
        for (float[] step : steps) {
            // The size is set again before each direction, so both steps begin from the same start
            // value.
            font.setSize(step[0]);
            font.decrementSizeByOne();
            assertEquals(step[1], font.getSize(), 0f);
            font.setSize(step[0]);
            font.incrementSizeByOne();
            assertEquals(step[2], font.getSize(), 0f);
        }
    }

    @Test
    public void unknownFontAndColourNamesFallBackToTheDefaults() {
        // An unknown name and a null name both fall back to Roboto Regular; assertSame requires
        // the very same typeface object, not an equal one.
        for (String name : new String[]{"No Such Font", null}) {
            Font font = new Font(name);
            assertEquals(FontFamily.Roboto_Regular.getPath(), font.getPath());
            assertSame(FontFamily.Roboto_Regular.getTypeface(), font.getTypeface(null));
        }
        assertSame(FontFamily.Arvo.getTypeface(), new Font("Arvo").getTypeface(null));

        // An unknown colour falls back to Cyan and keeps Cyan's light style even when marked dark,
        // while Red marked dark gets its dark style.
        ColorTheme unknown = new ColorTheme("No Such Colour");
        unknown.setIsDarkTheme(true);
        assertEquals(ColorPalette.CYAN.getLightStyleResId(), unknown.getColorThemeStyleResId());
        assertEquals(ThemeJobsTest.primary("Cyan"), unknown.getColorPrimary());
        ColorTheme red = new ColorTheme("Red");
        red.setIsDarkTheme(true);
        assertEquals(ColorPalette.RED.getDarkStyleResId(), red.getColorThemeStyleResId());
    }

    @Test
    public void eachThemeIdGetsItsOwnThemeAndADeprecatedOneTheDefault() throws Exception {
        // ThemeFactory.createTheme and getThemeType must agree on the class for every id.
        for (ThemeId id : ThemeId.values()) {
            Theme theme = ThemeFactory.createTheme(id);
            assertEquals(id, theme.getThemeId());
            assertEquals(theme.getClass(), ThemeFactory.getThemeType(id));
        }
        // The private isDeprecated flag of one enum constant is flipped by reflection. Enum
        // constants are shared by every later test in the JVM, so the finally block restores the
        // flag.
        Field deprecated = ThemeId.class.getDeclaredField("isDeprecated");
        deprecated.setAccessible(true);
        deprecated.set(ThemeId.THEME_MINI_CARDS, true);
        try {
            assertEquals(Theme.DEFAULT_THEME_ID, ThemeFactory.createTheme(ThemeId.THEME_MINI_CARDS).getThemeId());
            // A saved current id that is now deprecated must load as the default, and the theme
            // list must drop it, leaving 4 of the five.
            app.getSharedPreferences("ThemesModel", 0).edit().putString("ThemesModel", "{\"currentThemeId\":\"THEME_MINI_CARDS\"}").commit();
            ThemeJobsTest.restart(app);
            ThemeManager themes = new ThemeManager();
            assertEquals(Theme.DEFAULT_THEME_ID, themes.getCurrentTheme().getThemeId());
            assertEquals(4, themes.getAllThemes().size());
            for (Theme theme : themes.getAllThemes())
                assertTrue(theme.getThemeId() != ThemeId.THEME_MINI_CARDS);
        } finally {
            deprecated.set(ThemeId.THEME_MINI_CARDS, false);
        }
    }

    @Test
    public void theSavedThemeComesBackWhole() throws Exception {
        ThemeManager themes = new ThemeManager();
        themes.selectTheme(themes.getAllThemes().get(ThemeId.THEME_HORIZONTAL_GALLERY.ordinal()));
        ColorTheme colours = new ColorTheme("Red");
        colours.setIsDarkTheme(true);
        colours.setBackgroundStyleColor(0xFF000000);
        themes.setColorTheme(colours);
        Font font = new Font("Arvo");
        font.setColor(0xFFFFFFFF);
        font.setSize(24f);
        themes.setFont(font);
        themes.setWallpaper(true, 25, "file:///wall.png");
        themes.setScreenBrightness(0.3f);
        // Every field is set and then a malformed JSON entry is stored for the simple list. After
        // the restart, each field of the gallery theme must come back intact, and the broken entry
        // must yield defaults (Cyan, brightness -1) rather than an exception.
        app.getSharedPreferences("ThemesModel", 0).edit().putString("THEME_SIMPLE_LIST", "{not json").commit();

        ThemeJobsTest.restart(app);
        Theme theme = new ThemeManager().getCurrentTheme();
        assertEquals(HorizontalGalleryTheme.class, theme.getClass());
        assertEquals(ThemeId.THEME_HORIZONTAL_GALLERY, theme.getThemeId());
        assertEquals("Red", theme.getColorTheme().getColorThemeName());
        assertTrue(theme.getColorTheme().isDarkTheme());
        assertEquals(0xFF000000, theme.getColorTheme().getBackgroundStyleColor());
        assertEquals("Arvo", theme.getFont().getName());
        assertEquals(0xFFFFFFFF, theme.getFont().getColor());
        assertEquals(24f, theme.getFont().getSize(), 0f);
        assertTrue(theme.showWallpaper());
        assertEquals(25, theme.getBlurFactor());
        assertEquals("file:///wall.png", theme.getWallPaper());
        assertEquals(0.3f, theme.getScreenBrightness(), 0f);
        Theme simple = new ThemeManager().getAllThemes().get(ThemeId.THEME_SIMPLE_LIST.ordinal());
        assertEquals("Cyan", simple.getColorTheme().getColorThemeName());
        assertEquals(-1f, simple.getScreenBrightness(), 0f);
    }
}
