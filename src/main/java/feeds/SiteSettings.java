package feeds;

import com.brinozo.app.RobotoApplication;

import roboto.maxnewsreader.indianews.R;

/**
 * Catalog settings of this edition, read from its resources.
 */
public class SiteSettings {
	private static final SiteSettings instance = new SiteSettings();

	public static SiteSettings getInstance() {
		return instance;
	}

	public boolean isPopularSitesEnabled() {
		return RobotoApplication.getContext().getResources().getBoolean(R.bool.catalog_popular_sites_enabled);
	}
}
