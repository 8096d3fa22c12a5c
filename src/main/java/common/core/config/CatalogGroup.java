package common.core.config;

/**
 * A named group of catalog feeds: a category or a parent site.
 */
public interface CatalogGroup {
    String getName();
    String getIconUrl();
}
