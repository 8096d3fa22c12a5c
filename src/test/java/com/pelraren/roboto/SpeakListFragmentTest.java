/*
 * Drives the speak-aloud bar of HomeActivity over a feed of three entries, under Robolectric's
 * text-to-speech shadow. Setup replaces the default EventBus, inserts the entries with descending
 * dates and waits until the shown list has rows. Each test presses buttons and advances the main
 * looper by a fixed time; spoken() returns every text the shadow was asked to speak. holdEngine
 * keeps the utterances the engine completes in held, and finish() passes them to bar.player, so a
 * test can step one utterance at a time. The subscribers below collect stop events and exceptions
 * thrown in subscribers.
 */
package com.pelraren.roboto;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.graphics.Color;
import android.os.Looper;
import android.speech.tts.UtteranceProgressListener;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import core.shared.events.EventBus2;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import net.ralnenia.feedex.provider.RobotoFeedData.EntryColumns;
import net.ralnenia.feedex.provider.RobotoFeedData.FeedColumns;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.SubscriberExceptionEvent;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import roboto.maxnewsreader.indianews.R;
import roboto.newsreader.HomeActivity;
import roboto.newsreader.TestSupport;
import roboto.newsreader.fragment.EntriesFragment;
import roboto.newsreader.fragment.EntryFragment;

/** Speak aloud from HomeActivity's speak button, on a list of three entries, under Robolectric's text-to-speech. */
@RunWith(RobolectricTestRunner.class)
public class SpeakListFragmentTest {
    private static final String FIRST = "First title", SECOND = "Second title", THIRD = "Third title";
    private HomeActivity home;
    private SpeakListFragment bar;
    private RecyclerView list;
    /**
     * The end cue, spoken after the last item and when reading steps past either end of the list.
     */
    private String end;
    /**
     * Ids of the utterances the engine has completed but that have not yet been passed on by
     * finish().
     */
    private final List<String> held = new ArrayList<>();
    /**
     * Receives both SpeakStopEvent and StopClickEvent objects, in the order they are posted.
     */
    private final List<Object> stops = new ArrayList<>();
    private final List<Throwable> failures = new ArrayList<>();

    @Before
    public void startHomeWithThreeEntries() throws Exception {
        // A fresh bus: the activities of earlier tests are never destroyed and stay subscribed.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        // With the static field set to null, the next EventBus.getDefault() creates a new bus with
        // no subscribers.
        bus.set(null, null);
        ContentResolver resolver = TestSupport.startProviders().getContentResolver();
        ContentValues feed = new ContentValues();
        feed.put("name", "Feed");
        long feedId = ContentUris.parseId(resolver.insert(FeedColumns.CONTENT_URI, feed));
        String[] titles = {FIRST, SECOND, THIRD};
        for (int i = 0; i < 3; i++) {
            ContentValues entry = new ContentValues();
            entry.put("title", titles[i]);
            // Dates 3, 2 and 1; the tests expect the list in the order FIRST, SECOND, THIRD, that
            // is, the highest date first.
            entry.put("date", 3 - i);
            entry.put("guid", "g" + i);
            // The abstract is the text read in the article pager; each contains two sentences.
            entry.put("abstract", "Text " + i + ". Its end.");
            resolver.insert(EntryColumns.ENTRIES_FOR_FEED_CONTENT_URI(feedId), entry);
        }
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The lambda assigns list as a side effect, so the field holds the shown list once the
        // wait ends.
        waitFor(() -> (list = shownList()) != null && list.getChildCount() > 0);
        bar = (SpeakListFragment) home.getSupportFragmentManager().findFragmentByTag(home.getString(R.string.speak_aloud_toolbar));
        end = home.getString(R.string.cause_end);
    }

    @Test
    public void speakButtonReadsTheTitlesInOrderThenTheEndAndClosesTheBar() {
        // Without holdEngine the shadow completes utterances by itself, so 6 seconds of looper
        // time is enough to read all three titles and the end cue, after which the bar is hidden.
        press(R.id.speak_button);
        assertEquals(View.VISIBLE, barView().getVisibility());
        idle(6000);
        assertEquals(asList(FIRST, SECOND, THIRD, end), spoken());
        assertEquals(View.GONE, barView().getVisibility());
    }

    @Test
    public void nextAndPreviousMoveByOneAndTheReadRowIsHighlighted() {
        holdEngine();
        press(R.id.speak_button);
        // Only the row being read carries the highlight, and it moves with play_forward.
        assertTrue(highlighted(0));
        press(R.id.play_forward);
        assertTrue(highlighted(1) && !highlighted(0));
        press(R.id.play_back);
        // Going back from SECOND reads FIRST again, so three utterances have been spoken.
        assertEquals(asList(FIRST, SECOND, FIRST), spoken());
    }

    @Test
    public void pauseAndResumeContinueFromTheSameItem() {
        holdEngine();
        press(R.id.speak_button);
        // Pausing shows the resume button; resuming reads the current item from its start, so
        // FIRST is spoken twice before finish() moves on to SECOND.
        press(R.id.play_pause);
        assertEquals(View.VISIBLE, bar.getView().findViewById(R.id.play_resume).getVisibility());
        press(R.id.play_resume);
        finish();
        assertEquals(asList(FIRST, FIRST, SECOND), spoken());
    }

    @Test
    public void stopPostsTheStopAndHidesTheBar() {
        EventBus2.register(this);
        holdEngine();
        press(R.id.speak_button);
        press(R.id.play_stop);
        // Pressing stop posts two events to the subscribers and stops the engine.
        assertEquals(2, stops.size());
        assertTrue(shadowOf(bar.tts).isStopped());
        assertEquals(View.GONE, barView().getVisibility());
        // The completion held from before the stop must not advance reading; a new start reads
        // from FIRST again.
        finish();
        press(R.id.speak_button);
        assertEquals(asList(FIRST, FIRST), spoken());
    }

    @Test
    public void inTheArticlePagerTheArticleTextsAreSpokenAndFirstAndLastJump() throws Exception {
        list.getChildAt(0).performClick();
        // Opens the first entry and waits until all three article pages have text to read.
        waitFor(() -> {
            Fragment pager = home.getSupportFragmentManager().findFragmentByTag("DetailedEntriesFragmentTag");
            return pager != null && pager.getChildFragmentManager().getFragments().stream()
                    .filter(f -> ((EntryFragment) f).getTtsText() != null).count() == 3;
        });
        holdEngine();
        press(R.id.speak_button);
        // A copy is taken because spoken() keeps growing. play_end must then speak the article's
        // last item once, and play_start must repeat the whole article from its first item.
        List<String> article = new ArrayList<>(spoken());
        assertTrue(String.join("", article).contains("Text 0. Its end."));
        press(R.id.play_end);
        assertEquals(article.get(article.size() - 1), spoken().get(article.size()));
        press(R.id.play_start);
        assertEquals(article, spoken().subList(article.size() + 1, spoken().size()));
        // Three completions carry reading through the remaining articles in order, and the end cue
        // comes last.
        finish();
        finish();
        finish();
        String all = String.join("", spoken());
        assertTrue(all.indexOf("Text 1.") > all.indexOf("Text 0.") && all.indexOf("Text 2.") > all.indexOf("Text 1."));
        assertEquals(end, spoken().get(spoken().size() - 1));
    }

    @Test
    public void leavingTheArticleWhileItIsReadLeavesNoSourceOnTheClosedPages() throws Exception {
        EventBus2.register(this);
        list.getChildAt(0).performClick();
        waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("DetailedEntriesFragmentTag") != null);
        // Gives the article pager time to settle before reading starts.
        idle(1600);
        holdEngine();
        press(R.id.speak_button);
        // Going back while the article is being read must not make any subscriber throw, which
        // would appear in failures as a SubscriberExceptionEvent.
        home.onBackPressed();
        idle(1600);
        finish();
        assertEquals(List.of(), failures);
    }

    @Test
    public void pastEitherEndOfTheListTheEndIsSpokenAndTheBarCloses() {
        holdEngine();
        press(R.id.speak_button);
        // Going back from the first item speaks the end cue and closes the bar; after a restart,
        // three steps forward run past THIRD to the end cue again.
        press(R.id.play_back);
        idle(3000);
        assertEquals(View.GONE, barView().getVisibility());
        press(R.id.speak_button);
        press(R.id.play_forward);
        press(R.id.play_forward);
        press(R.id.play_forward);
        assertEquals(asList(FIRST, end, FIRST, SECOND, THIRD, end), spoken());
    }

    @Test
    public void aRowNotLaidOutIsSkippedAndRetriedAfterScrollingBothWays() {
        // Row 2 has no view at start, so reading must reach it by scrolling.
        assertNull(list.getLayoutManager().findViewByPosition(2));
        holdEngine();
        press(R.id.speak_button);
        finish();
        finish();
        // Once THIRD has been read, row 0 has scrolled out, and going back must scroll up again to
        // read SECOND and FIRST.
        assertNull(list.getLayoutManager().findViewByPosition(0));
        press(R.id.play_back);
        press(R.id.play_back);
        assertEquals(asList(FIRST, SECOND, THIRD, SECOND, FIRST), spoken());
    }

    @Test
    public void thePauseMarkerPausesAndIsNotSpoken() {
        holdEngine();
        // A source that only ever returns the pause marker. After resume the bar must sit paused,
        // showing play_resume, and the marker text must never reach the engine.
        bar.setSource(new SpeakCallback() {
            public void initialize() {
            }

            public CharSequence getNextItem() {
                return "pause_tts";
            }

            public CharSequence getPreviousItem() {
                return "pause_tts";
            }

            public void release() {
            }
        });
        bar.resume();
        idle(1600);
        assertEquals(View.VISIBLE, bar.getView().findViewById(R.id.play_resume).getVisibility());
        press(R.id.play_resume);
        assertFalse(spoken().contains("pause_tts"));
    }

    @Subscribe
    public void onEvent(SpeakStopEvent event) {
        stops.add(event);
    }

    @Subscribe
    public void onEvent(SubscriberExceptionEvent event) {
        failures.add(event.throwable);
    }

    @Subscribe
    public void onEvent(StopClickEvent event) {
        stops.add(event);
    }

    /** The engine speaks until finish(): it holds the utterances it completes. */
    private void holdEngine() {
        // Installing a new listener replaces the one the bar set, so the bar learns of completions
        // only through finish().
        bar.tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String id) {
            }

            @Override
            public void onDone(String id) {
                held.add(id);
            }

            @Override
            public void onError(String id) {
            }
        });
    }

    private void finish() {
        for (String id : held) {
            // Each held id is passed to the bar's player as the engine's onDone would pass it.
            bar.player.onDone(id);
        }
        // held is cleared before idling, so utterances completed during that idle are kept for the
        // next finish().
        held.clear();
        idle(1600);
    }

    private void press(int id) {
        (id == R.id.speak_button ? home.findViewById(id) : bar.getView().findViewById(id)).performClick();
        idle(1600);
    }

    private boolean highlighted(int row) {
        // Only rows that have been laid out have a view here, so callers ask for rows that are on
        // screen.
        View view = list.getLayoutManager().findViewByPosition(row);
        Spanned text = (Spanned) ((TextView) view.findViewById(android.R.id.text1)).getText();
        BackgroundColorSpan[] spans = text.getSpans(0, text.length(), BackgroundColorSpan.class);
        // Only the last background span counts, since spans from earlier highlights may remain in
        // the text; a transparent last span means the row is not highlighted.
        return spans.length > 0 && spans[spans.length - 1].getBackgroundColor() != Color.TRANSPARENT;
    }

    /** The list of the page shown (the pager keeps its neighbour pages too). */
    private RecyclerView shownList() {
        // Returns null until a visible page has a view, which waitFor treats as not yet ready.
        Fragment pager = home.getSupportFragmentManager().findFragmentByTag("HomePagerFragmentTag");
        for (Fragment f : pager.getChildFragmentManager().getFragments())
            if (f instanceof EntriesFragment && f.getUserVisibleHint() && f.getView() != null)
                return f.getView().findViewById(R.id.recycler_view);
        return null;
    }

    private View barView() {
        return home.findViewById(R.id.typeAndSpeakFragment);
    }

    private List<String> spoken() {
        return shadowOf(bar.tts).getSpokenTextList();
    }

    /** Lets the loaders' background threads and the main looper run until the screen is ready. */
    private void waitFor(BooleanSupplier ready) throws InterruptedException {
        // Up to 2000 tries, each sleeping 10 ms for the loader threads and then giving the looper
        // 50 ms of virtual time; the final assert fails the setup if the screen never became
        // ready.
        for (int i = 0; i < 2000 && !ready.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle(50);
        }
        assertTrue(ready.getAsBoolean());
    }

    private void idle(int ms) {
        // idleFor moves Robolectric's clock forward and runs every task that falls due, including
        // delayed posts within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
