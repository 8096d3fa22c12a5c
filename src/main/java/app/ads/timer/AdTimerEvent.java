/*
 * Lifecycle events for the ad timer; each ordinal serves as a Handler message code.
 */
package app.ads.timer;

public enum AdTimerEvent {
    ON_USER_ACTIVITY_START,
    ON_USER_ACTIVITY_STOP,
    ON_SHOW_AD_REQUEST,
    ON_TIMER_EXPIRED;

    public int getIndex() {
        return this.ordinal();
    }
}
