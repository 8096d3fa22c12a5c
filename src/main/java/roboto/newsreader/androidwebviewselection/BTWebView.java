/*
 * Turns raw touches into tap, word-selection and scroll-end reports for one WebViewEventListener.
 * enableSelection must run first: it installs the JavaScript bridge and the gesture detector that
 * onTouchEvent feeds. A double tap asks the page script to select a word, and the script answers
 * through the bridge, which hands the word to the UI thread. Scroll changes restart a short timer
 * whose expiry reports the end of scrolling.
 */
package roboto.newsreader.androidwebviewselection;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

/**
 * A WebView that tells its listener of taps, of double taps on a word (selected in the page by
 * android.selection.js, which the page must load) and of the end of scrolling.
 */
public class BTWebView extends WebView {

    /** Scrolling counts as ended when no scroll change came for this long. */
    private static final long SCROLL_END_DELAY_MS = 150;

    private GestureDetector gestureDetector;
    private WebViewEventListener eventListener;

    /**
     * Checks the listener when it fires, so a listener cleared after scrolling began gets nothing.
     */
    private final Runnable scrollEnded = new Runnable() {
        @Override
        public void run() {
            if (eventListener != null) {
                eventListener.onScrollEnded();
            }
        }
    };

    public BTWebView(Context context) {
        super(context);
    }

    public BTWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setWebViewEventListener(WebViewEventListener listener) {
        eventListener = listener;
    }

    /**
     * Starts reporting taps and double-tapped words. outerListener also gets the down,
     * scroll and single-tap callbacks.
     */
    @SuppressLint("AddJavascriptInterface")
    public void enableSelection(Context context, final GestureDetector.SimpleOnGestureListener outerListener) {
        // Page scripts reach SelectionBridge under the global name BTWebViewBridge.
        addJavascriptInterface(new SelectionBridge(), "BTWebViewBridge");
        // Until this runs gestureDetector is null and onTouchEvent only passes events to the
        // WebView.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return outerListener.onDown(e);
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return outerListener.onScroll(e1, e2, distanceX, distanceY);
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // The host's onTap comes before outerListener sees the tap.
                if (eventListener != null) {
                    eventListener.onTap();
                }
                return outerListener.onSingleTapConfirmed(e);
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Passes the raw MotionEvent coordinates unconverted; a double tap at (120.5,
                // 340.0) evaluates android.selection.selectWordAt(120.5,340.0).
                evaluateJavascript("android.selection.selectWordAt(" + e.getX() + "," + e.getY() + ")", null);
                // Consuming the double tap means outerListener never gets onDoubleTap.
                return true;
            }
        });
    }

    /** Removes the selection made in the page. */
    public void clearSelection() {
        // The guard keeps a page without the selection script from raising a script error.
        evaluateJavascript("if (window.android && android.selection) android.selection.clearSelection()", null);
    }

    /**
     * Exposes the protected scroll range to code outside the view.
     */
    public int getVerticalScrollRange() {
        return computeVerticalScrollRange();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (gestureDetector != null) {
            // The detector's result is ignored so the WebView still scrolls, zooms and links work
            // below.
            gestureDetector.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Debounce: each change restarts the timer, so changes at 0, 16 and 32 ms give one
        // onScrollEnded near 182 ms.
        removeCallbacks(scrollEnded);
        postDelayed(scrollEnded, SCROLL_END_DELAY_MS);
    }

    /** Called from android.selection.js, on a WebView thread. */
    private class SelectionBridge {
        @JavascriptInterface
        public void onWordSelected(final String word, final int left, final int top, final int right, final int bottom) {
            // JavascriptInterface methods run off the UI thread; posting moves the callback onto
            // it.
            post(new Runnable() {
                @Override
                public void run() {
                    if (eventListener != null) {
                        eventListener.onDoubleTapWord(new Rect(left, top, right, bottom), word);
                    }
                }
            });
        }
    }
}
