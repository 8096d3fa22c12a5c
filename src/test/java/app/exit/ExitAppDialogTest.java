/*
 * Checks the exit confirmation that the back key opens on HomeActivity. Cancel removes the dialog
 * and keeps the activity running. The exit button finishes the activity, and so does a back key
 * pressed inside the dialog itself. Each back press is followed by a main looper idle, so the
 * dialog's fragment exists before it is looked up by its tag.
 */
package app.exit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import roboto.maxnewsreader.indianews.R;
import roboto.newsreader.HomeActivity;
import roboto.newsreader.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class ExitAppDialogTest {
    @Test
    public void backAtRootAsksBeforeLeaving() {
        TestSupport.startProviders();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        View dialog = back(home).requireView();
        TextView link = dialog.findViewById(R.id.exit_info_link);
        assertEquals(View.VISIBLE, link.getVisibility());
        // The link must be visible and show the exit_info_support string.
        assertEquals(home.getString(R.string.exit_info_support), link.getText().toString());
        dialog.findViewById(R.id.cancel_button).performClick();
        // Idling runs the dismissal, so the tag lookup afterwards finds no fragment.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(home.getSupportFragmentManager().findFragmentByTag("ExitAppDialog"));
        assertFalse(home.isFinishing());

        back(home).requireView().findViewById(R.id.exit_button).performClick();
        assertTrue(home.isFinishing());

        // A second activity is built because the first one is already finishing.
        HomeActivity other = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The key goes to the dialog's own window, not to the activity.
        back(other).requireDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(other.isFinishing());
    }

    private static DialogFragment back(HomeActivity home) {
        home.onBackPressed();
        // Returns null if no dialog with that tag was added.
        shadowOf(Looper.getMainLooper()).idle();
        return (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("ExitAppDialog");
    }
}
