package roboto.newsreader.catalog;

/**
 * The user asked to subscribe to a catalog feed.
 */
public class FeedAddRequestEvent {
    private final String feedName;
    private final String feedUrl;

    public FeedAddRequestEvent(String feedName, String feedUrl) {
        this.feedName = feedName;
        this.feedUrl = feedUrl;
    }

    public String getFeedName() {
        return feedName;
    }

    public String getFeedUrl() {
        return feedUrl;
    }
}
