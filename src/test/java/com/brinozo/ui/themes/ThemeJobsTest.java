/*
 * Drives the theme panel of the home screen end to end, with Robolectric drawing natively so that
 * pixels can be read. setUp resets the process-wide theme model, inserts one feed with one entry,
 * builds HomeActivity and waits until a row is shown. The helpers open panel pages, pick swatches
 * from colour dialogs, drag seek bars, read the stored theme JSON from the "ThemesModel"
 * preferences and sample the top bar's pixel colour. The tests cover the five theme layouts, each
 * settings control, a wallpaper result that arrives after the activity is gone, the text and
 * background colour clash, reset, and what comes back after a simulated restart. ThemeRulesTest
 * reuses the static helpers.
 */
package com.brinozo.ui.themes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brinozo.ui.themes.fragments.ThemesPreviewFragment;
import com.brinozo.ui.views.CircularButton;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

import net.ralnenia.feedex.provider.RobotoFeedData.EntryColumns;
import net.ralnenia.feedex.provider.RobotoFeedData.FeedColumns;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import roboto.maxnewsreader.indianews.R;
import roboto.newsreader.HomeActivity;
import roboto.newsreader.TestSupport;
import roboto.newsreader.fragment.EntriesFragment;

/** The theme jobs, run from the home screen and its sliding theme panel. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ThemeJobsTest {
    private Application app;
    /**
     * Held as a controller rather than an activity, so that tests can drive pause, resume and
     * destroy themselves and rebuild the screen after a restart.
     */
    private ActivityController<HomeActivity> home;

    /** The themes load once per process: a new process starts without them. */
    static void forgetThemes() throws Exception {
        // Setting the private static field to null lets restart() and the next test start without
        // the model held by the previous one; setAccessible is needed because the field is not
        // public.
        Field instance = ThemesModel.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    static void restart(Context app) throws Exception {
        // The order matters: the model is forgotten first, so that initialise reads back only what
        // was saved to preferences. The tests use this to prove that a choice was persisted and
        // not merely kept in memory.
        forgetThemes();
        ThemeManager.initialise(app);
    }

    static int primary(String colour) {
        // Gives the primary colour that a ColorTheme of this name resolves to, so tests can
        // compare a sampled screen pixel against it.
        return new ColorTheme(colour).getColorPrimary();
    }

    static void idle() {
        // Runs every task queued on the main looper, including results that background loaders
        // have posted back, since Robolectric does not run them on its own.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void setUp() throws Exception {
        app = TestSupport.startProviders();
        restart(app);
        // commit() writes synchronously, so both flags are in place before the activity is built
        // below.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("APP_OPEN_FIRST_TIME", false)
                .putBoolean("refreshonopen.enabled", false).commit();
        ContentValues values = new ContentValues();
        values.put("name", "Alpha");
        values.put("url", "http://127.0.0.1/a.xml");
        Uri feed = app.getContentResolver().insert(FeedColumns.CONTENT_URI, values);
        values.clear();
        // The last segment of the inserted feed URI is the new row id, which the entry needs as
        // its feedid to belong to that feed.
        values.put("feedid", Long.parseLong(feed.getLastPathSegment()));
        values.put("title", "Entry");
        values.put("date", System.currentTimeMillis());
        app.getContentResolver().insert(EntryColumns.CONTENT_URI, values);
        // setup() takes the activity through create, start and resume; the entryRow() call below
        // then blocks until a row is shown, so every test begins with the list loaded.
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        idle();
        entryRow();
    }

    @After
    public void tearDown() throws Exception {
        // leavingWhileTheChosenWallpaperLoads destroys the activity itself, so the lifecycle calls
        // run only while it is still alive; the model is forgotten in either case.
        if (!home.get().isDestroyed())
            home.pause().stop().destroy();
        forgetThemes();
    }

    private JsonObject saved() {
        // Settings changes in these tests are expected under this key, the entry of the theme
        // shown at start. Null means nothing has been stored yet.
        String json = app.getSharedPreferences("ThemesModel", Context.MODE_PRIVATE).getString("THEME_BEAUTIFUL_CARDS", null);
        return json == null ? null : JsonParser.parseString(json).getAsJsonObject();
    }

    /** The theme panel's page shown after a tap on a bottom-bar button (0: none). */
    private <T extends Fragment> T page(int button, Class<T> type) {
        // A button of 0 only reads the page already shown, as when menu() has opened the panel.
        if (button != 0)
            home.get().findViewById(button).performClick();
        idle();
        Fragment panel = home.get().getSupportFragmentManager().findFragmentById(R.id.themes_section_fragment);
        // The panel's child manager keeps several pages at once, and only the one whose
        // user-visible hint is set is the page on screen.
        for (Fragment f : panel.getChildFragmentManager().getFragments())
            if (type.isInstance(f) && f.getUserVisibleHint())
                return type.cast(f);
        throw new AssertionError(type.getSimpleName() + " not shown in the panel");
    }

    /** The colour a user sees in the middle of the top bar. */
    private int appBarColour() {
        View bar = home.get().findViewById(R.id.appBarLayout);
        // The bar is drawn into an offscreen bitmap and the centre pixel is read. For a bar 400 by
        // 56 pixels, the pixel at (200, 28) is sampled, away from any edge or shadow.
        Bitmap screen = Bitmap.createBitmap(bar.getWidth(), bar.getHeight(), Bitmap.Config.ARGB_8888);
        bar.draw(new Canvas(screen));
        return screen.getPixel(bar.getWidth() / 2, bar.getHeight() / 2);
    }

    private void menu(int item) {
        // Calls onOptionsItemSelected directly with the toolbar's menu item, without opening the
        // overflow menu.
        home.get().onOptionsItemSelected(((Toolbar) home.get().findViewById(R.id.toolbar)).getMenu().findItem(item));
    }

    private void pickColor(Fragment settings, int button, String dialogTag, int index) {
        // The dialog fragment is added under dialogTag to the settings fragment's child manager.
        // Its grid is the last child of the dialog view, and each grid cell is a ViewGroup whose
        // first child takes the click, so index picks the swatch position.
        settings.getView().findViewById(button).performClick();
        idle();
        ViewGroup dialog = (ViewGroup) ((DialogFragment) settings.getChildFragmentManager().findFragmentByTag(dialogTag)).getView();
        GridView grid = (GridView) dialog.getChildAt(dialog.getChildCount() - 1);
        ((ViewGroup) grid.getChildAt(index)).getChildAt(0).performClick();
        idle();
    }

    private void drag(View page, int seekBarId, int progress) {
        SeekBar bar = page.findViewById(seekBarId);
        // Calls the listener in the order a real drag fires: start, a change with fromUser true,
        // then stop, so handlers that save only on stop or only for user changes still run.
        SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(bar);
        listener.onProgressChanged(bar, progress, true);
        listener.onStopTrackingTouch(bar);
        idle();
    }

    /** The first row of the shown entry list; a theme change shows it in a new pager. */
    private View entryRow() throws InterruptedException {
        // The pages and the entries are loaded on background threads.
        for (int wait = 0; wait < 1000; wait++) {
            // Up to 1000 passes of 20 ms, about 20 seconds. Each pass runs the looper before
            // looking, so loader results reach the UI; a new pager after a theme change is found
            // the same way.
            idle();
            Fragment pager = home.get().getSupportFragmentManager().findFragmentByTag("HomePagerFragmentTag");
            for (Fragment f : pager.getChildFragmentManager().getFragments())
                if (f instanceof EntriesFragment && f.getUserVisibleHint() && f.getView() != null) {
                    RecyclerView list = f.getView().findViewById(R.id.recycler_view);
                    if (list.getChildCount() > 0)
                        return list.getChildAt(0);
                }
            Thread.sleep(20);
        }
        throw new AssertionError("no entry list");
    }

    private static String layoutOf(View row) {
        // Builds a signature from orientation, span count, row class and whether the row has a
        // main image. For example, a vertical single-column list whose row has an image gives
        // "1/1/<row class>/true", since VERTICAL is 1.
        GridLayoutManager manager = (GridLayoutManager) ((RecyclerView) row.getParent()).getLayoutManager();
        return manager.getOrientation() + "/" + manager.getSpanCount() + "/" + row.getClass().getSimpleName()
                + "/" + (row.findViewById(R.id.main_image) != null);
    }

    @Test
    public void eachOfTheFiveThemesLaysOutTheHomeEntriesItsOwnWay() throws Exception {
        // The first five preview children are clicked in turn, and the i-th must select
        // ThemeId.values()[i]. A set of five distinct signatures proves that no two themes lay out
        // entries alike.
        RecyclerView previews = (RecyclerView) page(R.id.change_theme_button, ThemesPreviewFragment.class).getView();
        Set<String> layouts = new HashSet<String>();
        for (int i = 0; i < 5; i++) {
            previews.getChildAt(i).performClick();
            idle();
            assertEquals(ThemeId.values()[i], new ThemeManager().getCurrentTheme().getThemeId());
            layouts.add(layoutOf(entryRow()));
        }
        assertEquals(5, layouts.size());
    }

    @Test
    public void eachSettingsControlChangesTheStoredThemeAndTheScreen() throws Exception {
        page(R.id.change_theme_button, ThemesPreviewFragment.class);
        Fragment settings = page(R.id.theme_settings_button, ThemeSettingsFragment.class);
        // Before any change nothing is stored and the bar shows the Cyan primary, the default
        // colour.
        assertEquals(null, saved());
        assertEquals(primary("Cyan"), appBarColour());
        View view = settings.getView();
        TextView name = view.findViewById(R.id.theme_name);
        View window = home.get().getWindow().getDecorView();

        // Turning the switch on stores showWallPaper, puts a bitmap behind the window and enables
        // the blur bar, which the drag below needs.
        view.findViewById(R.id.wallpaper_switch).performClick();
        idle();
        assertTrue(saved().get("showWallPaper").getAsBoolean());
        assertTrue(window.getBackground() instanceof BitmapDrawable);
        assertTrue(view.findViewById(R.id.blur_seek_bar).isEnabled());
        drag(view, R.id.blur_seek_bar, 30);
        assertEquals(30, saved().get("blurFactor").getAsInt());

        // The permission is granted first so that the click opens the picker; the started intent
        // is kept because receiveResult needs it to route the result back.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        view.findViewById(R.id.wallpaper_button).performClick();
        Intent picker = shadowOf(home.get()).getNextStartedActivityForResult().intent;
        File image = new File(app.getFilesDir(), "wall.png");
        // A real PNG of 40 by 40 pixels is written so that the chosen URI can actually be decoded.
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The activity is paused before the result is delivered and resumed afterwards, the same
        // order a real activity sees while the picker is in front.
        home.pause();
        shadowOf(home.get()).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        home.resume();
        idle();
        assertEquals(Uri.fromFile(image).toString(), saved().get("wallPaper").getAsString());
        // The 40-pixel image is shown 10 pixels wide, so the window displays a reduced copy and
        // not the file at full size.
        assertEquals(10, ((BitmapDrawable) window.getBackground()).getBitmap().getWidth());

        drag(view, R.id.brightness_seek_bar, 40);
        // Progress 40 is stored as 0.4 and applied to the window attributes, that is, progress
        // divided by 100.
        assertEquals(0.4f, saved().get("screenBrightness").getAsFloat(), 0f);
        assertEquals(0.4f, home.get().getWindow().getAttributes().screenBrightness, 0f);

        // Swatch 0 of the primary grid is Red; both the stored name and the drawn bar must change.
        pickColor(settings, R.id.primary_color_button, "colorPickerDialog", 0);
        assertEquals("Red", saved().getAsJsonObject("colorTheme").get("colorThemeName").getAsString());
        assertEquals(primary("Red"), appBarColour());

        // The wallpaper is turned off first; otherwise the window would still show the bitmap and
        // not the background style colour checked below.
        view.findViewById(R.id.wallpaper_switch).performClick();
        pickColor(settings, R.id.background_color_button, "colorStylePickerDialog", 10);
        assertEquals(0xFFE3F2FD, saved().getAsJsonObject("colorTheme").get("backgroundStyleColor").getAsInt());
        assertEquals(0xFFE3F2FD, ((ColorDrawable) window.getBackground()).getColor());

        ((Spinner) view.findViewById(R.id.font_spinner)).setSelection(1);
        // The spinner's selection listener runs through the looper, so nothing is stored until
        // idle(). Item 1 is Arvo.
        idle();
        assertEquals("Arvo", saved().getAsJsonObject("font").get("fontName").getAsString());
        // The name label must use Arvo's normal (style 0) typeface.
        assertEquals(FontFamily.Arvo.getTypeface().getTypeface(0), name.getTypeface());

        pickColor(settings, R.id.text_color_button, "colorPickerForText", 15);
        assertEquals(0xFFB71C1C, saved().getAsJsonObject("font").get("fontColor").getAsInt());
        assertEquals(0xFFB71C1C, name.getCurrentTextColor());

        // The default size is 18, one step up gives 20, and one step down from 20 gives 18 again;
        // the step sizes are covered in ThemeRulesTest.
        view.findViewById(R.id.font_size_up_button).performClick();
        assertEquals(20f, saved().getAsJsonObject("font").get("fontSize").getAsFloat(), 0f);
        TextView title = entryRow().findViewById(android.R.id.text1);
        // An entry title's text size is in pixels, that is, the stored size in sp times
        // scaledDensity, hence the small tolerance.
        assertEquals(20f * title.getResources().getDisplayMetrics().scaledDensity, title.getTextSize(), 0.01f);
        view.findViewById(R.id.font_size_down_button).performClick();
        assertEquals(18f, saved().getAsJsonObject("font").get("fontSize").getAsFloat(), 0f);
    }

    @Test
    public void leavingWhileTheChosenWallpaperLoads() throws Exception {
        // The wallpaper result arrives and the activity is then destroyed before the image has
        // loaded. The test passes only if the load still replaces the button's image afterwards
        // without throwing.
        View view = page(R.id.theme_settings_button, ThemeSettingsFragment.class).getView();
        view.findViewById(R.id.wallpaper_switch).performClick();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        CircularButton button = view.findViewById(R.id.wallpaper_button);
        button.performClick();
        Intent picker = shadowOf(home.get()).getNextStartedActivityForResult().intent;
        File image = new File(app.getFilesDir(), "away.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The current drawable is kept by identity, so that any replacement shows up as a
        // different object.
        Object shown = button.getDrawable();
        home.pause();
        shadowOf(home.get()).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        home.stop().destroy();
        // Waits up to 200 passes of 20 ms, about 4 seconds, running the looper on each pass so the
        // finished load can post back.
        for (int wait = 0; wait < 200 && button.getDrawable() == shown; wait++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(button.getDrawable() != shown);
    }

    @Test
    public void sameTextAndBackgroundColourShowsTheErrorAndSavesNothing() {
        Fragment settings = page(R.id.theme_settings_button, ThemeSettingsFragment.class);
        // Swatch 6 of the style grid must clash with the current text colour, so the error dialog
        // opens instead of a save.
        pickColor(settings, R.id.background_color_button, "colorStylePickerDialog", 6);
        // The error dialog lives in the parent fragment manager, not in the settings fragment's
        // child manager where the picker dialogs are.
        DialogFragment error = (DialogFragment) settings.getParentFragmentManager().findFragmentByTag("ColorErrorDialog");
        assertTrue(error.getDialog().isShowing());
        assertEquals("Background color cannot be same as text color. Please choose a different color.",
                ((TextView) error.getView().findViewById(R.id.dialog_message)).getText().toString());
        error.getView().findViewById(R.id.positive_button).performClick();
        idle();
        // After dismissing, swatch 0 as the text colour must clash with the unchanged background,
        // so the error opens again. saved() stays null because neither choice was stored.
        pickColor(settings, R.id.text_color_button, "colorPickerForText", 0);
        assertTrue(((DialogFragment) settings.getParentFragmentManager().findFragmentByTag("ColorErrorDialog")).getDialog().isShowing());
        assertEquals(null, saved());
    }

    @Test
    public void resetRestoresTheDefaults() throws Exception {
        // This time the panel is opened from the toolbar menu, so page(0, ...) only reads the page
        // already shown.
        menu(R.id.menu_theme_settings);
        Fragment settings = page(0, ThemeSettingsFragment.class);
        View view = settings.getView();
        pickColor(settings, R.id.primary_color_button, "colorPickerDialog", 0);
        view.findViewById(R.id.font_size_up_button).performClick();
        drag(view, R.id.brightness_seek_bar, 40);
        ((Spinner) view.findViewById(R.id.font_spinner)).setSelection(1);
        idle();
        assertEquals(primary("Red"), appBarColour());

        // Reset must put the spinner back to Roboto Regular, set the window brightness back to -1
        // (no override, the system level), and redraw the bar in Cyan.
        view.findViewById(R.id.reset_button).performClick();
        idle();
        assertEquals("Roboto Regular", ((Spinner) view.findViewById(R.id.font_spinner)).getSelectedItem());
        assertEquals(-1f, home.get().getWindow().getAttributes().screenBrightness, 0f);
        assertEquals(primary("Cyan"), appBarColour());
        // A restart proves that reset also stored the defaults: Cyan, Roboto Regular at 18 and
        // brightness -1.
        restart(app);
        Theme saved = new ThemeManager().getCurrentTheme();
        assertEquals("Cyan", saved.getColorTheme().getColorThemeName());
        assertEquals("Roboto Regular", saved.getFont().getName());
        assertEquals(18f, saved.getFont().getSize(), 0f);
        assertEquals(-1f, saved.getScreenBrightness(), 0f);
    }

    @Test
    public void theLastChoiceIsBackAfterARestart() throws Exception {
        menu(R.id.menu_change_theme);
        RecyclerView previews = (RecyclerView) page(0, ThemesPreviewFragment.class).getView();
        // Red is picked while the first theme is current, and the panel then returns to the
        // preview page.
        pickColor(page(R.id.theme_settings_button, ThemeSettingsFragment.class), R.id.primary_color_button, "colorPickerDialog", 0);
        page(R.id.change_theme_button, ThemesPreviewFragment.class);
        int gallery = ThemeId.THEME_HORIZONTAL_GALLERY.ordinal();
        // Gallery shows Cyan, going back to theme 0 shows Red again, and Gallery again shows Cyan,
        // so colour choices are kept per theme and not shared.
        previews.getChildAt(gallery).performClick();
        idle();
        assertEquals(primary("Cyan"), appBarColour());
        previews.getChildAt(0).performClick();
        idle();
        assertEquals(primary("Red"), appBarColour());
        previews.getChildAt(gallery).performClick();
        idle();
        View settings = page(R.id.theme_settings_button, ThemeSettingsFragment.class).getView();
        assertEquals("Theme: Gallery", ((TextView) settings.findViewById(R.id.theme_name)).getText().toString());
        assertEquals(primary("Cyan"), ((CircularButton) settings.findViewById(R.id.primary_color_button)).getButtonColor());
        String galleryLayout = layoutOf(entryRow());

        // The old activity is torn down, the model is rebuilt from preferences and a new activity
        // is built, just as after a new process start. Both the layout signature and the theme
        // name must match those seen before.
        home.pause().stop().destroy();
        restart(app);
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        idle();
        assertEquals(galleryLayout, layoutOf(entryRow()));
        assertEquals("Theme: Gallery", ((TextView) page(R.id.theme_settings_button, ThemeSettingsFragment.class).getView().findViewById(R.id.theme_name)).getText().toString());
    }
}
