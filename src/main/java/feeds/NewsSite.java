package feeds;

import com.brinozo.app.RobotoApplication;

import common.core.config.CatalogGroup;

/**
 * The sites the catalog feeds come from. The name heads the site's tab and is what feeds are
 * matched on; the display name prefixes the catalog names of its feeds; the icon is the site's
 * favicon.
 */
enum NewsSite implements CatalogGroup {
	TimesOfIndia("Times of India", "TOI", "timesofindia.indiatimes.com"),
	NDTV("NDTV", "NDTV", "www.ndtv.com"),
	TheHindu("The Hindu", "The Hindu", "www.thehindu.com"),
	ZeeNews("Zee News", "Zee News", "zeenews.india.com"),
	IndianExpress("Indian Express", "Indian Express", "indianexpress.com"),
	GoogleNewsIndia("Google News India", "Google News", "news.google.com"),
	BusinessStd("Business Standard", "BS", "www.business-standard.com"),
	MoneyControl("Moneycontrol", "Moneycontrol", "www.moneycontrol.com"),
	OneIndia("OneIndia", "OneIndia", "www.oneindia.com"),
	IndiaTV("India TV", "India TV", "www.indiatvnews.com"),
	EconomicTimes("Economic Times", "ET", "economictimes.indiatimes.com"),
	Sify("Sify", "Sify", "sify.com"),
	YouTube("YouTube", "YouTube", "www.youtube.com");

	private final String name;
	private final String displayName;
	private final String iconUrl;

	NewsSite(String name, String displayName, String domain) {
		this.name = name;
		this.displayName = displayName;
		this.iconUrl = RobotoApplication.faviconBuilder() + domain;
	}

	@Override
	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return displayName;
	}

	@Override
	public String getIconUrl() {
		return iconUrl;
	}
}
