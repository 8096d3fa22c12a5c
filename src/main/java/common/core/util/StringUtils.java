package common.core.util;

/** Text helpers of the app. */
public final class StringUtils {

    private StringUtils() {
    }

    /** text cut to at most max characters, the cut marked by an ellipsis; null stays null. */
    public static String truncate(String text, int max) {
        if (text == null || text.length() <= max) {
            return text;
        }
        return text.substring(0, max - 1) + "\u2026";
    }
}
