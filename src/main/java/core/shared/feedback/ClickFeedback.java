package core.shared.feedback;

import android.view.View;

/** A short press animation on a tapped view: shrinks it and springs it back in 200 ms. */
public class ClickFeedback {
    public static void perform(final View view) {
        view.animate().scaleX(0.9f).scaleY(0.9f).setDuration(100).withEndAction(new Runnable() {
            @Override
            public void run() {
                view.animate().scaleX(1f).scaleY(1f).setDuration(100);
            }
        });
    }
}
