package feeds;

import android.content.Context;

import com.brinozo.app.AppConfig;
import com.brinozo.app.RobotoApplication;

import common.core.config.CatalogGroup;
import common.core.util.ImageLoader;
import core.feed.model.FeedSource;

import java.util.ArrayList;
import java.util.Arrays;

import roboto.maxnewsreader.indianews.R;

/**
 * The configuration of this edition: the Indian news sites, their categories and feeds.
 */
public class NewsReaderConfig extends AppConfig {

	@Override
	public FeedSource[] getFeedSources() {
		return NewsFeedSource.values();
	}

	@Override
	public ArrayList<CatalogGroup> getCategories() {
		return new ArrayList<CatalogGroup>(Arrays.asList(NewsCategory.values()));
	}

	/**
	 * Every site is listed; the catalog home shows the first twelve.
	 */
	@Override
	public ArrayList<CatalogGroup> getPopularSites() {
		return new ArrayList<CatalogGroup>(Arrays.asList(NewsSite.values()));
	}

	@Override
	public String getAppName(Context context) {
		return context.getString(R.string.app_name);
	}

	@Override
	public String getStoreUrl() {
		return "https://play.google.com/store/apps/details?id=" + RobotoApplication.getContext().getPackageName();
	}

	@Override
	public String getShareText(Context context) {
		return context.getString(R.string.catalog_share_text, getAppName(context), getStoreUrl());
	}

	/**
	 * Returned as stored in the resources; RobotoApplication hands it to LicenseKeyDecoder.
	 */
	@Override
	public String getLicenseKey() {
		return RobotoApplication.getContext().getString(R.string.billing_license_key);
	}

	@Override
	public void onAppCreated() {
		ImageLoader.init(RobotoApplication.getContext());
	}
}
