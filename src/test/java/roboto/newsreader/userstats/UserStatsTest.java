/*
 * Tests the reading statistics: one test performs each counted action once on an article opened
 * through a dictionary test helper, then opens the stats screen from the menu and reads the counts
 * on the first week card. The other checks how UserStats.weekStart maps times to the start of
 * their week.
 */
package roboto.newsreader.userstats;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import roboto.maxnewsreader.indianews.R;
import roboto.newsreader.HomeActivity;
import roboto.newsreader.TestSupport;
import roboto.newsreader.dictionary.DictionaryJobsTest;
import roboto.newsreader.fragment.EntryFragment;

@RunWith(RobolectricTestRunner.class)
public class UserStatsTest {

    @Test
    public void statsScreenCountsThisWeeksReadingSavingAndSpeaking() throws Exception {
        Application app = TestSupport.startProviders();
        EntryFragment article = DictionaryJobsTest.openArticle(app);
        HomeActivity home = (HomeActivity) article.getActivity();
        // Scrolling far down the article, then idling 300 ms, is what the test expects to count as
        // one full article read.
        article.getView().findViewById(R.id.entryWebView).scrollTo(0, 2000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        shadowOf(home).clickMenuItem(R.id.menu_star);
        // A double tap on a word counts as one meaning looked up.
        article.onDoubleTapWord(new Rect(), "river");
        home.findViewById(R.id.speak_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        shadowOf(home).clickMenuItem(R.id.menu_action_open_my_stats);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(UserStatsActivity.class.getName(), started.getComponent().getClassName());
        UserStatsActivity stats = Robolectric.buildActivity(UserStatsActivity.class, started).setup().get();
        // The first card in the list is the current week's.
        View week = ((RecyclerView) stats.findViewById(R.id.user_stats_list)).getChildAt(0);
        StringBuilder texts = new StringBuilder();
        for (int id : new int[]{R.id.stats_week_title, R.id.full_articles_read, R.id.speak_aloud_feature_used, R.id.word_meanings_looked_up, R.id.marked_as_favourites})
            texts.append(((TextView) week.findViewById(id)).getText()).append('|');
        assertEquals("This week|Full articles read: 1|Speak aloud used: 1|Word meanings looked up: 1|Marked as favourites: 1|", texts.toString());
    }

    @Test
    public void aWeekRunsFromMondayMidnightToSundayNight() {
        Calendar day = Calendar.getInstance();
        day.set(2024, Calendar.MARCH, 4, 0, 0, 0);
        // Calendar.set leaves the milliseconds as they were, so they are cleared to get an exact
        // midnight.
        day.set(Calendar.MILLISECOND, 0);
        long monday = day.getTimeInMillis();
        day.add(Calendar.DAY_OF_YEAR, 7);
        long next = day.getTimeInMillis();
        // The start of a week maps to itself, its last millisecond maps back to it, and the next
        // Monday midnight starts a new week.
        assertEquals(monday, UserStats.weekStart(monday));
        assertEquals(monday, UserStats.weekStart(next - 1));
        assertEquals(next, UserStats.weekStart(next));
    }
}
