package roboto.newsreader.userstats;

import android.content.Context;
import android.content.SharedPreferences;

import com.brinozo.app.RobotoApplication;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;

/**
 * Counts what the user does, per week (Monday 00:00 to Sunday), in the preferences file
 * "UserStats": keys "<week start ms>.<counter>", and "weeks" lists the weeks with counts.
 */
public class UserStats {

    private final SharedPreferences prefs =
            RobotoApplication.getContext().getSharedPreferences("UserStats", Context.MODE_PRIVATE);

    public void recordSpeak() {
        add("speak", 1);
    }

    public void logDictionaryLookup() {
        add("lookups", 1);
    }

    /** An article counts once a week, however often it is read to the end. */
    public void logFullyRead(String link) {
        synchronized (UserStats.class) {
            String key = weekStart(System.currentTimeMillis()) + ".readLinks";
            Set<String> links = new HashSet<>(prefs.getStringSet(key, Collections.emptySet()));
            if (!links.add(link)) return;
            prefs.edit().putStringSet(key, links).apply();
            add("read", 1);
        }
    }

    public void logStarred() {
        add("favourites", 1);
    }

    public void logUnstarred() {
        add("favourites", -1);
    }

    public void onArticleSaved() {
        logStarred();
    }

    public void onArticleRemoved() {
        logUnstarred();
    }

    /** This week first, then each earlier week with counts, newest first. */
    public ArrayList<WeeklyStats> getWeeklyStats() {
        TreeSet<Long> weeks = new TreeSet<>(Collections.reverseOrder());
        weeks.add(weekStart(System.currentTimeMillis()));
        for (String week : prefs.getStringSet("weeks", Collections.emptySet())) {
            weeks.add(Long.parseLong(week));
        }
        DateFormat format = new SimpleDateFormat("d MMM", Locale.getDefault());
        ArrayList<WeeklyStats> stats = new ArrayList<>();
        Calendar day = Calendar.getInstance();
        for (long week : weeks) {
            day.setTimeInMillis(week);
            day.add(Calendar.DAY_OF_YEAR, 6);
            stats.add(new WeeklyStats(format.format(week), format.format(day.getTime()),
                    prefs.getInt(week + ".read", 0), prefs.getInt(week + ".speak", 0),
                    prefs.getInt(week + ".lookups", 0), prefs.getInt(week + ".favourites", 0)));
        }
        return stats;
    }

    /** Adds n to this week's counter, which stays at 0 or above. */
    private void add(String counter, int n) {
        synchronized (UserStats.class) {
            long week = weekStart(System.currentTimeMillis());
            Set<String> weeks = new HashSet<>(prefs.getStringSet("weeks", Collections.emptySet()));
            weeks.add(String.valueOf(week));
            String key = week + "." + counter;
            prefs.edit().putStringSet("weeks", weeks).putInt(key, Math.max(0, prefs.getInt(key, 0) + n)).apply();
        }
    }

    /** Monday 00:00 (local time) of the week holding time, in ms. */
    static long weekStart(long time) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(time);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so this is the days since Monday.
        day.add(Calendar.DAY_OF_YEAR, -((day.get(Calendar.DAY_OF_WEEK) + 5) % 7));
        return day.getTimeInMillis();
    }
}
