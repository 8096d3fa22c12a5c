package core.feed.model;

/**
 * One feed of the catalog: its url, names, parent site and category.
 */
public interface FeedSource {
    String getFeedName();
    String getFeedUrl();
    String getFeedCatalogDisplayName();
    String getParentSiteName();
    String getFeedIconUrl();
    String getCategoryName();
}
