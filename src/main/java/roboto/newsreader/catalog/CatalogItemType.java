package roboto.newsreader.catalog;

/**
 * The kinds of catalog rows; the ordinal is the adapter's view type.
 */
public enum CatalogItemType {
    None, HeaderTitle, FeedParent, Category, Country, FeedItem
}
