package roboto.newsreader.catalog;

/**
 * Asks the drawer's feed list to open the feed with this url.
 */
public class OpenFeedItemEvent {
    private final String url;

    public OpenFeedItemEvent(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
