/*
 * Holds one catalog row for the grid. Every field but the follow state is fixed at construction,
 * and the follow state can be changed later through setFollowState.
 */
package roboto.newsreader.catalog;

public class CatalogEntryItem implements CatalogItem {
    private final String id;
    private final String title;
    private final CatalogItemType type;
    private final String imageUrl;
    private final String url;
    /**
     * The only mutable field: 0 when not followed, 1 when followed, null for rows that are not
     * feeds.
     */
    private Integer followState;

    public CatalogEntryItem(String id, String title, CatalogItemType type, String imageUrl, String url, Integer followState) {
        this.id = id;
        this.title = title;
        this.type = type;
        this.imageUrl = imageUrl;
        this.url = url;
        this.followState = followState;
    }

    @Override
    public CatalogItemType getType() { return type; }

    @Override
    public String getTitle() { return title; }

    /**
     * The subtitle is the item's id, not a separate description.
     */
    @Override
    public String getSubtitle() { return id; }

    @Override
    public String getImageUrl() { return imageUrl; }

    @Override
    public String getUrl() { return url; }

    @Override
    public Integer getFollowState() { return followState; }

    @Override
    public void setFollowState(Integer followState) { this.followState = followState; }
}
