package roboto.newsreader.catalog;

/**
 * One row of a catalog grid.
 */
public interface CatalogItem {
    CatalogItemType getType();
    String getTitle();
    /** The item's id: a feed's bare name, a header's CatalogItemType name. */
    String getSubtitle();
    String getImageUrl();
    String getUrl();
    /** 0: feed not followed yet, 1: feed already followed; null for rows that are not feeds. */
    Integer getFollowState();
    void setFollowState(Integer followState);
}
