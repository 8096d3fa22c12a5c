package roboto.newsreader.fragment;

/**
 * A status message for the user, posted on the event bus; the home screen shows it in a snackbar.
 */
public class InfoMessageEvent {
    private final String message;

    public InfoMessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
