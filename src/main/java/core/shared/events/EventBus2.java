package core.shared.events;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's one event bus: greenrobot's default bus. A second register of the same subscriber is
 * ignored, as fragments register both in onResume and in setUserVisibleHint.
 */
public final class EventBus2 {
    private EventBus2() {
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber))
            EventBus.getDefault().register(subscriber);
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }
}
