package app.share;

import android.os.Handler;
import android.os.Looper;

/**
 * A handler that runs its messages and runnables on the main (UI) thread.
 */
public class UiHandler extends Handler {
    public UiHandler() {
        super(Looper.getMainLooper());
    }
}
