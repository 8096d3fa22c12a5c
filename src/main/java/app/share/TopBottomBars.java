/*
 * Declares three calls a host implements to hide, show or toggle its top and bottom bars.
 */
package app.share;

public interface TopBottomBars {
    static final String TAG = "TopBottomBars";

    void hideTopBottomBars();
    void showTopBottomBars();
    void toggleTopBottomBars();
}
