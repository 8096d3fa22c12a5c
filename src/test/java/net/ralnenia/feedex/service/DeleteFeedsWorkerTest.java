/*
 * Checks that closing the home screen starts a cleanup that deletes entries older than the keep
 * time unless they are favourites. Four entries are written under a three-day keep time. The home
 * screen is then run through its whole lifecycle, and the entries table is polled until the
 * cleanup has run.
 */
package net.ralnenia.feedex.service;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;

import androidx.preference.PreferenceManager;

import net.ralnenia.feedex.provider.RobotoFeedData.EntryColumns;
import net.ralnenia.feedex.utils.PrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import roboto.newsreader.HomeActivity;
import roboto.newsreader.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class DeleteFeedsWorkerTest {

    @Test
    public void closingTheHomeScreenDeletesEntriesOlderThanTheKeepTimeButKeepsFavourites() throws Exception {
        Application app = TestSupport.startProviders();
        // First-run and refresh-on-open are turned off so that nothing else changes the entries;
        // keeptime "3" means three days.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("APP_OPEN_FIRST_TIME", false)
                .putBoolean("refreshonopen.enabled", false).putString("keeptime", "3").commit();
        long old = System.currentTimeMillis() - 4 * PrefUtils.ONE_DAY_L;
        // Each row is title, date and favorite: three rows are four days old with favorite null, 0
        // and 1, and "recent" is two days old, inside the keep time.
        Object[][] rows = {{"old", old, null}, {"oldUnstarred", old, 0}, {"oldFavourite", old, 1}, {"recent", old + 2 * PrefUtils.ONE_DAY_L, 0}};
        for (Object[] row : rows) {
            ContentValues values = new ContentValues();
            values.put("feedid", 1);
            values.put("title", (String) row[0]);
            values.put("date", (Long) row[1]);
            values.put("favorite", (Integer) row[2]);
            app.getContentResolver().insert(EntryColumns.CONTENT_URI, values);
        }

        Robolectric.buildActivity(HomeActivity.class).setup().pause().stop().destroy();
        List<String> kept = new ArrayList<>();
        // The cleanup finishes asynchronously, so this polls every 20 ms, up to 250 times (about 5
        // s), while the table is still unread or holds all four rows.
        for (int n = 0; n < 250 && (kept.isEmpty() || kept.size() == 4); n++) {
            Thread.sleep(20);
            kept.clear();
            try (Cursor c = app.getContentResolver().query(EntryColumns.CONTENT_URI, new String[]{"title"}, null, null, "_id")) {
                while (c.moveToNext()) kept.add(c.getString(0));
            }
        }
        // Among the old rows only the favourite survives, so a null favorite counts as not
        // starred.
        assertEquals(List.of("oldFavourite", "recent"), kept);
    }
}
