/*
 * Event carrying one int mode, set at construction and never changed.
 */
package core.shared.events;

public class FullScreenModeEvent {
    private final int mode;

    public FullScreenModeEvent(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }
}
