package roboto.newsreader.catalog;

/**
 * An event for the open catalog pager.
 */
public class CatalogEvent {
}
