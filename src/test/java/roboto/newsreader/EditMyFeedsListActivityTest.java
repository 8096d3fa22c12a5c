/*
 * Drives the feeds editor from the home toolbar's menu in three modes (edit, reorder and
 * add-group) over three stored feeds. After each change it hands the editor's result back to home
 * and reads the rebuilt drawer rows and pager tabs. setUp stores the feeds and sets the
 * preferences before home is built. openEditor keeps the started request in a shared field that
 * closeEditor needs for receiveResult, so each test must call them in that order.
 */
package roboto.newsreader;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.preference.PreferenceManager;

import com.google.android.material.tabs.TabLayout;

import net.ralnenia.feedex.adapter.DrawerAdapter;
import net.ralnenia.feedex.provider.RobotoFeedData.FeedColumns;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import roboto.maxnewsreader.indianews.R;

@RunWith(RobolectricTestRunner.class)
public class EditMyFeedsListActivityTest {
    private Application app;
    private HomeActivity home;
    /**
     * Set by openEditor and read by closeEditor, which returns the editor's result under this
     * request.
     */
    private ShadowActivity.IntentForResult started;

    @Before
    public void setUp() throws Exception {
        app = TestSupport.startProviders();
        // Marks the first launch done and turns refresh-on-open off before home is built, so
        // home's start reads these values.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("APP_OPEN_FIRST_TIME", false).putBoolean("refreshonopen.enabled", false).commit();
        for (String name : new String[]{"One", "Two", "Three"}) {
            ContentValues values = new ContentValues();
            values.put("name", name);
            // Each feed gets a URL built from its name; for example "Two" gives a path ending in
            // /Two.
            values.put("url", "http://127.0.0.1/" + name);
            app.getContentResolver().insert(FeedColumns.CONTENT_URI, values);
        }
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
    }

    private static void settle() throws Exception {
        // Five rounds, each a one-second idle of the main looper followed by a 150 ms sleep. The
        // sleep gives background work time to post results, and the next idle runs them.
        for (int n = 0; n < 5; n++, Thread.sleep(150)) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Opens the editor from the drawer's menu and returns its list of feeds. */
    private ListView openEditor(int menuId) throws Exception {
        ((Toolbar) home.findViewById(R.id.tool_bar)).getMenu().performIdentifierAction(menuId, 0);
        // The menu action starts the editor for a result. Its request is kept here for
        // closeEditor.
        started = shadowOf(home).getNextStartedActivityForResult();
        // The editor is built by hand from the captured intent, because Robolectric records
        // started activities instead of launching them.
        EditMyFeedsListActivity editor = Robolectric.buildActivity(EditMyFeedsListActivity.class, started.intent).setup().get();
        settle();
        return editor.findViewById(R.id.edit_feeds_list);
    }

    /** Leaves the editor by its back arrow; the home screen gets its result and reloads. Returns the drawer rows and pager tabs. */
    private List<String> closeEditor(ListView list) throws Exception {
        // The list's context is the editor activity, so the editor is found again from the list
        // alone.
        EditMyFeedsListActivity editor = (EditMyFeedsListActivity) list.getContext();
        // The back arrow is clicked only if the editor has not already finished. Clicking it on a
        // finishing editor would act twice.
        if (!editor.isFinishing()) ((Toolbar) editor.findViewById(R.id.toolbar)).getChildAt(0).performClick();
        // Delivers the editor's result code, with no data, to home under the captured request, as
        // Android does on return.
        shadowOf(home).receiveResult(started.intent, shadowOf(editor).getResultCode(), null);
        // Home answers the result by starting an activity. That intent builds the new home, which
        // replaces the field the helpers read.
        home = Robolectric.buildActivity(HomeActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        settle();
        List<String> shown = new ArrayList<>();
        DrawerAdapter drawer = (DrawerAdapter) ((ListView) home.findViewById(R.id.my_feeds_list)).getAdapter();
        // Starts at 2 to skip the drawer's first two fixed rows and, below, the first two tabs, so
        // only feed and group entries are compared.
        for (int i = 2; i < drawer.getCount(); i++) shown.add(drawer.getItemName(i));
        TabLayout tabs = home.findViewById(R.id.tab_layout);
        // Tab names get a "tab " prefix so they stay apart from drawer rows in one list; three
        // feeds give six entries.
        for (int i = 2; i < tabs.getTabCount(); i++) shown.add("tab " + tabs.getTabAt(i).getText());
        return shown;
    }

    @Test
    public void editRenamesAFeed() throws Exception {
        ListView list = openEditor(R.id.menu_edit);
        // Row 1 is the second stored feed, Two. Its click opens the rename dialog.
        list.performItemClick(list.getChildAt(1), 1, list.getItemIdAtPosition(1));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's custom area holds one layout of fields, and the name field is its first
        // child.
        ViewGroup fields = (ViewGroup) ((ViewGroup) dialog.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
        ((EditText) fields.getChildAt(0)).setText("Second");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work posted by the positive button before the editor is left.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("One", "Second", "Three", "tab One", "tab Second", "tab Three"), closeEditor(list));
    }

    @Test
    public void reorderMovesTheDraggedFeed() throws Exception {
        ListView list = openEditor(R.id.menu_reorder);
        // Presses on row 0 (One), lets a second pass as a held press, then moves and releases over
        // row 2 (Three). One is expected to land last.
        touch(list, MotionEvent.ACTION_DOWN, list.getChildAt(0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        touch(list, MotionEvent.ACTION_MOVE, list.getChildAt(2));
        touch(list, MotionEvent.ACTION_UP, list.getChildAt(2));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("Two", "Three", "One", "tab Two", "tab Three", "tab One"), closeEditor(list));
    }

    private static void touch(ListView list, int action, View row) {
        // The event is placed 10 px in from the left and 10 px below the row's top, so it falls
        // inside that row at the list's current layout.
        list.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 10, row.getTop() + 10, 0));
    }

    @Test
    public void addGroupGroupsTheTickedFeeds() throws Exception {
        ListView list = openEditor(R.id.menu_add_group);
        // Ticks rows 0 and 2, which are One and Three.
        list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));
        list.performItemClick(list.getChildAt(2), 2, list.getItemIdAtPosition(2));
        // The group name field and the add button sit in the list's parent layout, not in the
        // list.
        View bar = (View) list.getParent();
        ((EditText) bar.findViewById(R.id.group_name)).setText("Mine");
        bar.findViewById(R.id.add_group_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Two is untouched and stays first, and the new group Mine follows with One and Three
        // under it. Only Two and Mine get tabs beyond the fixed ones.
        assertEquals(List.of("Two", "Mine", "One", "Three", "tab Two", "tab Mine"), closeEditor(list));
    }
}
