/*
 * Robolectric tests of dictionary installation and word lookup. download() writes a one-entry zip
 * into the temporary folder and enqueues a DownloadManager request aimed at it. It then sets the
 * shadow status and broadcasts ACTION_DOWNLOAD_COMPLETE, so the app's receiver handles it as a
 * finished download. openArticle() seeds preferences and the feed provider, opens HomeActivity and
 * taps the first article. lookUp() double taps a word in that article and reads the dictionary
 * dialog. Each test must assign app from TestSupport.startProviders() before calling download().
 */
package roboto.newsreader.dictionary;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hughes.android.dictionary.DictionaryApplication;
import com.hughes.android.roboto.wordlist.WordListActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import net.ralnenia.feedex.provider.RobotoFeedData.EntryColumns;
import net.ralnenia.feedex.provider.RobotoFeedData.FeedColumns;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import roboto.maxnewsreader.indianews.R;
import roboto.newsreader.HomeActivity;
import roboto.newsreader.TestSupport;
import roboto.newsreader.fragment.EntryFragment;

@RunWith(RobolectricTestRunner.class)
public class DictionaryJobsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Assigned at the start of each test. download() sends its request and broadcast through it,
     * so it must be set first.
     */
    private Application app;

    /**
     * Advances the paused main looper's clock by ms and runs every task that falls due in that
     * span.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** A zip with one entry, handed over as DownloadManager reports a finished download. */
    private File download(String entry, String text, int status) throws Exception {
        File zip = tmp.newFile();
        // try-with-resources closes the stream, which finishes the zip before the request and
        // broadcast point at it.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry(entry));
            out.write(text.getBytes("UTF-8"));
        }
        // The http URI is only a label for the request. The destination URI is what points at the
        // prepared zip.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse("http://x/d.zip")).setDestinationUri(Uri.fromFile(zip));
        long id = app.getSystemService(DownloadManager.class).enqueue(request);
        // The status is set on the request's shadow before the broadcast, so the receiver sees a
        // download with this status when it looks up the id.
        shadowOf(request).setStatus(status);
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        idle(100);
        // Returns the zip so callers can check whether handling deleted it or left it in place.
        return zip;
    }

    /** Opens the app with one article and taps it in the list; returns the article page. */
    public static EntryFragment openArticle(Application app) throws Exception {
        // commit() writes both flags synchronously, so they are stored before HomeActivity is
        // built below.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("APP_OPEN_FIRST_TIME", false)
                .putBoolean("refreshonopen.enabled", false).commit();
        ContentValues feed = new ContentValues();
        feed.put("url", "http://x/f.xml");
        app.getContentResolver().insert(FeedColumns.CONTENT_URI, feed);
        ContentValues entry = new ContentValues();
        // Links the entry to feed id 1, which relies on the feed inserted just above being the
        // first row in the freshly started provider.
        entry.put("feedid", 1);
        entry.put("title", "Apples");
        entry.put("link", "http://x/a.html");
        entry.put("abstract", "An apple fell into the river.");
        app.getContentResolver().insert(EntryColumns.CONTENT_URI, entry);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView list = null;
        // Polls up to 500 rounds until a visible page shows a RecyclerView with at least one
        // child. Each round sleeps 20 ms of real time and then idles the looper for 100 ms.
        for (int i = 0; i < 500 && (list == null || list.getChildCount() == 0); i++) {
            Thread.sleep(20);
            idle(100);
            // The page whose user-visible hint is set is the one on screen, so its list is the one
            // the article row is tapped in.
            for (Fragment page : home.getSupportFragmentManager().findFragmentByTag("HomePagerFragmentTag").getChildFragmentManager().getFragments())
                if (page.getUserVisibleHint() && page.getView() != null) list = page.getView().findViewById(R.id.recycler_view);
        }
        list.getChildAt(0).performClick();
        idle(1000);
        return (EntryFragment) home.getSupportFragmentManager().findFragmentByTag("DetailedEntriesFragmentTag").getChildFragmentManager().getFragments().get(0);
    }

    /** Double taps word in the article; returns the dialog's text (null: no dialog) and closes it. */
    private static String lookUp(EntryFragment article, String word) {
        article.onDoubleTapWord(new Rect(), word);
        idle(100);
        DialogFragment dialog = (DialogFragment) article.getActivity().getSupportFragmentManager().findFragmentByTag("DictionaryDialog");
        // Returns null when no dialog opened, as for the single letter "a" below.
        if (dialog == null) return null;
        String meaning = ((TextView) dialog.getDialog().findViewById(android.R.id.message)).getText().toString();
        dialog.dismiss();
        idle(2100);
        return meaning;
    }

    @Test
    public void lookedUpWordsShowTheirMeaningsAndListNewestFirst() throws Exception {
        app = TestSupport.startProviders();
        // The dictionary file has one line per word: the word, a tab, then its meaning.
        download("en.quickdic", "apple\tA round fruit.\nriver\tA stream of water.\n", DownloadManager.STATUS_SUCCESSFUL);
        EntryFragment article = openArticle(app);
        // The expected meaning carries an "en: " prefix, matching the installed file's name.
        assertEquals("en: A round fruit.", lookUp(article, "apple"));
        assertEquals("en: A stream of water.", lookUp(article, "river"));
        assertEquals("No meaning found for \"zebra\".", lookUp(article, "zebra"));
        // A capitalised word with a trailing space still finds the "apple" entry.
        assertEquals("en: A round fruit.", lookUp(article, "Apple "));
        assertNull(lookUp(article, "a"));
        idle(2000);

        article.getActivity().findViewById(R.id.word_list_button).performClick();
        Intent started = shadowOf(article.getActivity()).getNextStartedActivity();
        assertEquals(WordListActivity.class.getName(), started.getComponent().getClassName());
        WordListActivity words = Robolectric.buildActivity(WordListActivity.class, started).setup().get();
        assertEquals(1, shadowOf(words).getResultCode());
        ListView list = words.findViewById(R.id.word_list);
        String shown = "";
        for (int i = 0; i < list.getCount(); i++) shown += list.getItemAtPosition(i) + " ";
        // Traces the lookups apple, river, zebra, "Apple ", a. "Apple" is listed once at the front
        // and trimmed, zebra is listed even though it had no meaning, and "a" is absent.
        assertEquals("Apple zebra river ", shown);
    }

    @Test
    public void installKeepsTheOldDictionaryAsBackupRefusesOutsideEntriesAndReportsFailures() throws Exception {
        app = TestSupport.startProviders();
        File dir = DictionaryApplication.getDictDir();
        download("de.quickdic", "Haus\thouse", DownloadManager.STATUS_SUCCESSFUL);
        // A second install under the same file name exercises replacement of the first.
        File zip = download("de.quickdic", "Haus\tbuilding", DownloadManager.STATUS_SUCCESSFUL);
        // After a successful install, the downloaded zip is gone.
        assertFalse(zip.exists());
        assertEquals("Haus\tbuilding", new String(Files.readAllBytes(new File(dir, "de.quickdic").toPath()), "UTF-8"));
        assertEquals("Haus\thouse", new String(Files.readAllBytes(new File(dir, "de.bak.quickdic").toPath()), "UTF-8"));
        // The fourth recorded broadcast is expected to announce this second install. The two
        // completion broadcasts this test sent itself come before it.
        Intent announced = shadowOf(app).getBroadcastIntents().get(3);
        assertEquals("ACTION_DICTIONARY_DOWNLOAD_COMPLETE", announced.getAction());
        assertEquals("de.quickdic", announced.getStringExtra("DATA_DICTIONARY_NAME_DOWNLOAD"));

        // An entry name climbing out of the dictionary directory must not be written beside it.
        download("../evil.quickdic", "x\ty", DownloadManager.STATUS_SUCCESSFUL);
        assertFalse(new File(dir.getParentFile(), "evil.quickdic").exists());
        // With a failed status the zip stays in place and a toast naming its URI is shown.
        zip = download("fr.quickdic", "maison\thouse", DownloadManager.STATUS_FAILED);
        assertTrue(zip.exists());
        // Only de.quickdic and its backup remain, so neither the outside entry nor the failed
        // French download was added.
        assertEquals(2, dir.list().length);
        assertEquals("Download failed: " + Uri.fromFile(zip), ShadowToast.getTextOfLatestToast());
    }
}
