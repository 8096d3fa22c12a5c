package roboto.newsreader.androidwebviewselection;

import android.graphics.Rect;

/** What a BTWebView reports to its host. */
public interface WebViewEventListener {

    /** A single tap (not the first tap of a double tap). */
    void onTap();

    /** A double tap on a word: the word, selected in the page, and its bounds in view pixels. */
    void onDoubleTapWord(Rect wordRect, String word);

    /** Scrolling has stopped. */
    void onScrollEnded();
}
