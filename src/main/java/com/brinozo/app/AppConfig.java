package com.brinozo.app;

import android.content.Context;

import common.core.config.CatalogGroup;
import core.feed.model.FeedSource;

import java.util.ArrayList;

/**
 * What one edition of the app configures: its catalog of feeds, its names and links, and a hook
 * run at the end of the application's onCreate.
 */
public abstract class AppConfig {
    public abstract FeedSource[] getFeedSources();

    /** A new list on every call; callers may add to it. */
    public abstract ArrayList<CatalogGroup> getCategories();

    /** A new list on every call; callers may add to it. */
    public abstract ArrayList<CatalogGroup> getPopularSites();

    public abstract String getAppName(Context context);

    public abstract String getStoreUrl();

    public abstract String getShareText(Context context);

    /** The billing licence key in its stored (encoded) form. */
    public abstract String getLicenseKey();

    public abstract void onAppCreated();
}
