/*
 * Holds one week's counts for display; UserStats.getWeeklyStats builds one per week, newest first.
 */
package roboto.newsreader.userstats;

/**
 * One week's counts, with the week's first and last day as shown dates.
 */
public class WeeklyStats {
    /**
     * Both dates are formatted with the pattern "d MMM" in the default locale, and the end is six
     * days after the start.
     */
    private final String weekStart, weekEnd;
    /**
     * Read from that week's preference keys; a missing key gives 0, and add never stores a count
     * below 0.
     */
    private final int fullArticlesRead, speakAloudCount, wordMeaningsLookedUp, favouritesCount;

    /**
     * Package-private, so only code in this package, such as UserStats, creates these.
     */
    WeeklyStats(String weekStart, String weekEnd, int fullArticlesRead, int speakAloudCount, int wordMeaningsLookedUp, int favouritesCount) {
        this.weekStart = weekStart;
        this.weekEnd = weekEnd;
        this.fullArticlesRead = fullArticlesRead;
        this.speakAloudCount = speakAloudCount;
        this.wordMeaningsLookedUp = wordMeaningsLookedUp;
        this.favouritesCount = favouritesCount;
    }

    public String getWeekStart() {
        return weekStart;
    }

    public String getWeekEnd() {
        return weekEnd;
    }

    public int getFullArticlesRead() {
        return fullArticlesRead;
    }

    public int getSpeakAloudCount() {
        return speakAloudCount;
    }

    public int getWordMeaningsLookedUp() {
        return wordMeaningsLookedUp;
    }

    public int getFavouritesCount() {
        return favouritesCount;
    }
}
