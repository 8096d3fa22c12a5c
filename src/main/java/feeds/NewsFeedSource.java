/*
 * Declares a fixed catalog of news feed sources and exposes them through the FeedSource interface.
 * Each enum constant binds a short feed name, a parent NewsSite, a feed URL and a NewsCategory.
 * The constructor runs once per constant while the enum initializes and derives two values from
 * the parent site: the catalog display name, made by putting the site's display name before the
 * feed name, and the icon URL, copied from the site. The getters return these stored values,
 * except the parent site name and the category name, which are asked of NewsSite and NewsCategory
 * on every call. The enum has package access, so code outside package feeds cannot name this type
 * and sees the entries only as FeedSource.
 */
package feeds;

import core.feed.model.FeedSource;

/**
 * Declaration order below fixes ordinal() and the order of values(), so inserting or moving a
 * constant changes the order seen by any code that walks values(). Renaming a constant changes
 * name() and makes valueOf fail for the old name. The numeric suffixes in constant names are read
 * by nothing in this enum and do not follow declaration order; for example, TOI_14 is declared
 * before TOI_6 and TOI_1.
 */
enum NewsFeedSource implements FeedSource {
	
	/**
	 * Each constant passes, in order, the short feed name, the parent site, the feed URL and the
	 * category. The first and third arguments are both String, so swapping them would still
	 * compile and would quietly store a URL as the name and a name as the URL.
	 */
	TOI_14("Entertainment", NewsSite.TimesOfIndia, "http://timesofindia.indiatimes.com/rssfeeds/1081479906.cms", NewsCategory.Entertainment),
	/**
	 * The category is chosen per entry, not derived from the feed name, and several entries of one
	 * site may share it. Here TOI_6 "Cricket" and TOI_7 "Sports" below both map to Sports, so
	 * grouping by category merges them.
	 */
	TOI_6("Cricket", NewsSite.TimesOfIndia, "http://timesofindia.indiatimes.com/rssfeeds/4719161.cms", NewsCategory.Sports),
	TOI_10("Technology", NewsSite.TimesOfIndia, "http://timesofindia.indiatimes.com/rssfeeds/5880659.cms", NewsCategory.SciTech),
	/**
	 * This video entry points at a YouTube channel feed URL but keeps the parent site of its
	 * group. Its catalog display name prefix and icon therefore come from that site, while its
	 * category, NewsVideos, marks it as video.
	 */
	TOI_20("Videos YouTube", NewsSite.TimesOfIndia, "https://www.youtube.com/feeds/videos.xml?channel_id=UCckHqySbfy5FcPP6MD_S-Yg", NewsCategory.NewsVideos),
	TOI_1("India", NewsSite.TimesOfIndia, "http://timesofindia.indiatimes.com/rssfeeds/-2128936835.cms", NewsCategory.NewsStories),
	TOI_4("World News", NewsSite.TimesOfIndia, "http://timesofindia.indiatimes.com/rssfeeds/296589292.cms", NewsCategory.WorldNews),
	TOI_15("LifeStyle", NewsSite.TimesOfIndia, "http://timesofindia.indiatimes.com/rssfeeds/2886704.cms", NewsCategory.LifeStyle),
	TOI_5("Business", NewsSite.TimesOfIndia, "http://timesofindia.indiatimes.com/rssfeeds/1898055.cms", NewsCategory.Business),
	TOI_7("Sports", NewsSite.TimesOfIndia, "http://timesofindia.indiatimes.com/rssfeeds/4719148.cms", NewsCategory.Sports),
	TOI_9("Science", NewsSite.TimesOfIndia, "http://timesofindia.indiatimes.com/rssfeeds/-2128672765.cms", NewsCategory.SciTech),
	TOI_16("Most Read", NewsSite.TimesOfIndia, "http://timesofindia.indiatimes.com/rssfeedmostread.cms", NewsCategory.MostPopular),
	TOI_18("Most Commented", NewsSite.TimesOfIndia, "http://timesofindia.indiatimes.com/rssfeedmostcommented.cms", NewsCategory.MostPopular),
	TOI_12("Sunday", NewsSite.TimesOfIndia, "http://timesofindia.indiatimes.com/rssfeeds/1945062111.cms", NewsCategory.Special),
	TOI_11("Education", NewsSite.TimesOfIndia, "http://timesofindia.indiatimes.com/rssfeeds/913168846.cms", NewsCategory.Education),
	TOI_19("NRI", NewsSite.TimesOfIndia, "http://timesofindia.indiatimes.com/rssfeeds/7098551.cms", NewsCategory.Special),
	
	/**
	 * A new parent site starts here. Feed names such as "World News", "Business" or "Videos
	 * YouTube" repeat across sites. Their catalog display names differ only because the
	 * constructor puts each site's display name in front, so two sites with equal display names
	 * would produce equal catalog names.
	 */
	NDTV_8("India News", NewsSite.NDTV, "http://feeds.feedburner.com/ndtvnews-india-news", NewsCategory.NewsStories),
	NDTV_21("Videos YouTube", NewsSite.NDTV, "https://www.youtube.com/feeds/videos.xml?channel_id=UCZFMm1mMw0F81Z37aaEzTUA", NewsCategory.NewsVideos),
	NDTV_7("Movies", NewsSite.NDTV, "http://feeds.feedburner.com/ndtvmovies-latest", NewsCategory.Entertainment),
	NDTV_5("Cricket", NewsSite.NDTV, "http://feeds.feedburner.com/ndtvsports-cricket", NewsCategory.Sports),
	/**
	 * Nothing in this enum records language, so a Hindi feed is filed as NewsStories like the
	 * English ones, and its language shows only in the feed name string.
	 */
	NDTV_20("Hindi", NewsSite.NDTV, "http://feeds.feedburner.com/ndtvkhabar-latest", NewsCategory.NewsStories),
	NDTV_22("India(Hindi) Videos YouTube ", NewsSite.NDTV, "https://www.youtube.com/feeds/videos.xml?channel_id=UC9CYT9gSNLevX5ey2_6CK0Q", NewsCategory.NewsVideos),
	NDTV_10("Technology", NewsSite.NDTV, "http://feeds.feedburner.com/gadgets360-latest", NewsCategory.SciTech),
	NDTV_4("Business", NewsSite.NDTV, "http://feeds.feedburner.com/ndtvprofit-latest", NewsCategory.Business),
	NDTV_16("South", NewsSite.NDTV, "http://feeds.feedburner.com/ndtvnews-south", NewsCategory.Special),
	NDTV_9("World News", NewsSite.NDTV, "http://feeds.feedburner.com/ndtvnews-world-news", NewsCategory.WorldNews),
	NDTV_1("Top Stories", NewsSite.NDTV, "http://feeds.feedburner.com/ndtvnews-top-stories", NewsCategory.NewsStories),
	NDTV_3("Trending", NewsSite.NDTV, "http://feeds.feedburner.com/ndtvnews-trending-news", NewsCategory.MostPopular),
	NDTV_11("People", NewsSite.NDTV, "http://feeds.feedburner.com/ndtvnews-people", NewsCategory.Special),
	NDTV_6("Sports", NewsSite.NDTV, "http://feeds.feedburner.com/ndtvsports-latest", NewsCategory.Sports),
	NDTV_18("Health", NewsSite.NDTV, "http://feeds.feedburner.com/ndtvcooks-latest", NewsCategory.Health),
	NDTV_14("Auto", NewsSite.NDTV, "http://feeds.feedburner.com/carandbike-latest", NewsCategory.LifeStyle),
	NDTV_15("Cities", NewsSite.NDTV, "http://feeds.feedburner.com/ndtvnews-cities-news", NewsCategory.Special),
	NDTV_17("Indians Abroad", NewsSite.NDTV, "http://feeds.feedburner.com/ndtvnews-indians-abroad", NewsCategory.Special),
	NDTV_19("Offbeat", NewsSite.NDTV, "http://feeds.feedburner.com/ndtvnews-offbeat-news", NewsCategory.Special),
	
	/**
	 * URLs are stored exactly as written, query string included, and are neither parsed nor
	 * checked here. A malformed or unreachable address is accepted at construction and is simply
	 * handed out by getFeedUrl.
	 */
	Hindu_1("News", NewsSite.TheHindu, "http://www.thehindu.com/?service=rss", NewsCategory.NewsStories),
	Hindu_15("Videos YouTube", NewsSite.TheHindu, "https://www.youtube.com/feeds/videos.xml?channel_id=UC3njZ48-FDxLleBYaP0SZIg", NewsCategory.NewsVideos),
	Hindu_2("Opinion", NewsSite.TheHindu, "http://www.thehindu.com/opinion/?service=rss", NewsCategory.EditorialsOpinions),
	Hindu_3("Editorial", NewsSite.TheHindu, "http://www.thehindu.com/opinion/editorial/?service=rss", NewsCategory.EditorialsOpinions),
	Hindu_4("Business", NewsSite.TheHindu, "http://www.thehindu.com/business/?service=rss", NewsCategory.Business),
	Hindu_5("Sport", NewsSite.TheHindu, "http://www.thehindu.com/sport/?service=rss", NewsCategory.Sports),
	Hindu_6("Cinema", NewsSite.TheHindu, "http://www.thehindu.com/features/cinema/?service=rss", NewsCategory.Entertainment),
	Hindu_7("Education", NewsSite.TheHindu, "http://www.thehindu.com/features/education/?service=rss", NewsCategory.Education),
	Hindu_9("MetroPlus", NewsSite.TheHindu, "http://www.thehindu.com/features/metroplus/?service=rss", NewsCategory.LifeStyle),
	Hindu_11("Sci-tech", NewsSite.TheHindu, "http://www.thehindu.com/sci-tech/?service=rss", NewsCategory.SciTech),
	Hindu_13("Health", NewsSite.TheHindu, "http://www.thehindu.com/sci-tech/health/?service=rss", NewsCategory.Health),
	Hindu_14("Science", NewsSite.TheHindu, "http://www.thehindu.com/sci-tech/science/?service=rss", NewsCategory.SciTech),
	
	ZeeNews_1("National", NewsSite.ZeeNews, "http://zeenews.india.com/rss/india-national-news.xml", NewsCategory.NewsStories),
	ZeeNews_7("Entertainment", NewsSite.ZeeNews, "http://zeenews.india.com/rss/entertainment-news.xml", NewsCategory.Entertainment),
	ZeeNews_9("Cricket", NewsSite.ZeeNews, "http://zeenews.india.com/rss/cricket-news.xml", NewsCategory.Sports),
	ZeeNews_4("Business", NewsSite.ZeeNews, "http://zeenews.india.com/rss/business.xml", NewsCategory.Business),
	ZeeNews_6("Sci-tech", NewsSite.ZeeNews, "http://zeenews.india.com/rss/science-technology-news.xml", NewsCategory.SciTech),
	ZeeNews_11("Exclusive", NewsSite.ZeeNews, "http://zeenews.india.com/rss/exclusive-news.xml", NewsCategory.Special),
	ZeeNews_8("Health", NewsSite.ZeeNews, "http://zeenews.india.com/rss/health-news.xml", NewsCategory.Health),
	ZeeNews_2("World", NewsSite.ZeeNews, "http://zeenews.india.com/rss/world-news.xml", NewsCategory.WorldNews),
	ZeeNews_5("Sports", NewsSite.ZeeNews, "http://zeenews.india.com/rss/sports-news.xml", NewsCategory.Sports),
	ZeeNews_10("BlogNews", NewsSite.ZeeNews, "http://zeenews.india.com/rss/blog-news.xml", NewsCategory.Special),
	IndianExpress_25("Delhi-Confidential", NewsSite.IndianExpress, "http://indianexpress.com/print/delhi-confidential/feed/", NewsCategory.Special),
	IndianExpress_3("India News", NewsSite.IndianExpress, "http://indianexpress.com/section/india/feed/", NewsCategory.NewsStories),
	IndianExpress_19("Eye", NewsSite.IndianExpress, "http://indianexpress.com/print/eye/feed/", NewsCategory.Special),
	IndianExpress_4("Front Page", NewsSite.IndianExpress, "http://indianexpress.com/print/front-page/feed/", NewsCategory.NewsStories),
	IndianExpress_7("Editorials", NewsSite.IndianExpress, "http://indianexpress.com/section/opinion/editorials/feed/", NewsCategory.EditorialsOpinions),
	IndianExpress_22("Politics", NewsSite.IndianExpress, "http://indianexpress.com/section/india/politics/feed/", NewsCategory.Politics),
	IndianExpress_11("Opinion", NewsSite.IndianExpress, "http://indianexpress.com/section/opinion/feed/", NewsCategory.EditorialsOpinions),
	IndianExpress_2("World", NewsSite.IndianExpress, "http://indianexpress.com/section/world/feed/", NewsCategory.WorldNews),
	IndianExpress_18("Sci&Tech", NewsSite.IndianExpress, "http://indianexpress.com/section/technology/feed/", NewsCategory.SciTech),
	IndianExpress_9("Health", NewsSite.IndianExpress, "http://indianexpress.com/section/lifestyle/health/feed/", NewsCategory.Health),
	IndianExpress_13("Education", NewsSite.IndianExpress, "http://indianexpress.com/section/india/education/feed/", NewsCategory.Education),
	IndianExpress_27("Book Reviews", NewsSite.IndianExpress, "http://indianexpress.com/print/reviews-books/feed/", NewsCategory.Education),
	IndianExpress_26("Movie Reviews", NewsSite.IndianExpress, "http://indianexpress.com/section/entertainment/movie-review/feed/", NewsCategory.Entertainment),
	IndianExpress_17("Entertainment", NewsSite.IndianExpress, "http://indianexpress.com/section/entertainment/feed/", NewsCategory.Entertainment),
	IndianExpress_30("Bollywood", NewsSite.IndianExpress, "http://indianexpress.com/section/entertainment/bollywood/feed/", NewsCategory.Entertainment),
	IndianExpress_29("Hollywood", NewsSite.IndianExpress, "http://indianexpress.com/section/entertainment/hollywood/feed/", NewsCategory.Entertainment),
	IndianExpress_8("Cricket", NewsSite.IndianExpress, "http://indianexpress.com/section/sports/cricket/feed/", NewsCategory.Sports),
	IndianExpress_14("Food", NewsSite.IndianExpress, "http://indianexpress.com/section/lifestyle/food/feed/", NewsCategory.LifeStyle),
	IndianExpress_1("Sports", NewsSite.IndianExpress, "http://indianexpress.com/section/sports/feed/", NewsCategory.Sports),
	IndianExpress_15("Tennis", NewsSite.IndianExpress, "http://indianexpress.com/section/sports/tennis/feed/", NewsCategory.Sports),
	IndianExpress_12("Football", NewsSite.IndianExpress, "http://indianexpress.com/section/sports/football/feed/", NewsCategory.Sports),
	IndianExpress_23("Hockey", NewsSite.IndianExpress, "http://indianexpress.com/section/sports/hockey/feed/", NewsCategory.Sports),
	/**
	 * IndianExpress_20 "Motor Sports" is filed under LifeStyle, not Sports. Any grouping by
	 * getCategoryName therefore puts it with the fashion, food and lifestyle entries of this site
	 * rather than with the cricket, tennis, football and hockey entries around it.
	 */
	IndianExpress_20("Motor Sports", NewsSite.IndianExpress, "http://indianexpress.com/section/sports/motor-sport/feed/", NewsCategory.LifeStyle),
	IndianExpress_16("Fashion", NewsSite.IndianExpress, "http://indianexpress.com/section/lifestyle/fashion/feed/", NewsCategory.LifeStyle),
	IndianExpress_5("Lifestyle", NewsSite.IndianExpress, "http://indianexpress.com/section/lifestyle/feed/", NewsCategory.LifeStyle),
	IndianExpress_10("Crime", NewsSite.IndianExpress, "http://indianexpress.com/section/india/crime/feed/", NewsCategory.Special),
	IndianExpress_6("Asia", NewsSite.IndianExpress, "http://indianexpress.com/section/world/asia/feed/", NewsCategory.Special),
	
	/**
	 * These URLs carry a percent-encoded character in their query string. The string is kept as
	 * written, so getFeedUrl returns the escape unchanged and nothing here encodes or decodes it.
	 */
	GoogleNewsIndia_1("Top Stories", NewsSite.GoogleNewsIndia, "https://news.google.com/news/rss/headlines?hl=en-IN&gl=IN&ceid=IN%3Aen", NewsCategory.NewsStories),
	GoogleNewsIndia_2("India", NewsSite.GoogleNewsIndia, "https://news.google.com/news/rss/headlines/section/topic/NATION?hl=en-IN&gl=IN&ceid=IN%3Aen", NewsCategory.NewsStories),
	GoogleNewsIndia_3("World", NewsSite.GoogleNewsIndia, "https://news.google.com/news/rss/headlines/section/topic/WORLD?hl=en-IN&gl=IN&ceid=IN%3Aen", NewsCategory.WorldNews),
	GoogleNewsIndia_4("Business", NewsSite.GoogleNewsIndia, "https://news.google.com/news/rss/headlines/section/topic/BUSINESS?hl=en-IN&gl=IN&ceid=IN%3Aen", NewsCategory.Business),
	GoogleNewsIndia_5("Technology", NewsSite.GoogleNewsIndia, "https://news.google.com/news/rss/headlines/section/topic/TECHNOLOGY?hl=en-IN&gl=IN&ceid=IN%3Aen", NewsCategory.SciTech),
	GoogleNewsIndia_6("Entertainment", NewsSite.GoogleNewsIndia, "https://news.google.com/news/rss/headlines/section/topic/ENTERTAINMENT?hl=en-IN&gl=IN&ceid=IN%3Aen", NewsCategory.Entertainment),
	GoogleNewsIndia_7("Sports", NewsSite.GoogleNewsIndia, "https://news.google.com/news/rss/headlines/section/topic/SPORTS?hl=en-IN&gl=IN&ceid=IN%3Aen", NewsCategory.Sports),
	GoogleNewsIndia_8("Science", NewsSite.GoogleNewsIndia, "https://news.google.com/news/rss/headlines/section/topic/SCIENCE?hl=en-IN&gl=IN&ceid=IN%3Aen", NewsCategory.SciTech),
	GoogleNewsIndia_9("Health", NewsSite.GoogleNewsIndia, "https://news.google.com/news/rss/headlines/section/topic/HEALTH?hl=en-IN&gl=IN&ceid=IN%3Aen", NewsCategory.Health),
	
	BusinessStd_1("Top Stories", NewsSite.BusinessStd, "http://www.business-standard.com/rss/home_page_top_stories.rss", NewsCategory.NewsStories),
	BusinessStd_2("Latest", NewsSite.BusinessStd, "http://www.business-standard.com/rss/latest.rss", NewsCategory.NewsStories),
	BusinessStd_3("Market News", NewsSite.BusinessStd, "http://www.business-standard.com/rss/markets-106.rss", NewsCategory.Business),
	BusinessStd_4("Most Popular", NewsSite.BusinessStd, "http://www.business-standard.com/rss/most-viewed.rss", NewsCategory.MostPopular),
	BusinessStd_5("Editors Pick", NewsSite.BusinessStd, "http://www.business-standard.com/rss/bsrss.xml", NewsCategory.Special),
	BusinessStd_6("People In News", NewsSite.BusinessStd, "http://www.business-standard.com/rss/companies-people-in-news-10109.rss", NewsCategory.Business),
	BusinessStd_7("Startups", NewsSite.BusinessStd, "http://www.business-standard.com/rss/companies-start-ups-10113.rss", NewsCategory.Business),
	BusinessStd_8("Economy", NewsSite.BusinessStd, "http://www.business-standard.com/rss/economy-policy-102.rss", NewsCategory.Business),
	BusinessStd_9("Finance", NewsSite.BusinessStd, "http://www.business-standard.com/rss/finance-103.rss", NewsCategory.Business),
	BusinessStd_10("Opinion", NewsSite.BusinessStd, "http://www.business-standard.com/rss/opinion-105.rss", NewsCategory.EditorialsOpinions),
	BusinessStd_11("Editorial", NewsSite.BusinessStd, "http://www.business-standard.com/rss/opinion-editorial-10501.rss", NewsCategory.EditorialsOpinions),
	BusinessStd_12("BooksIdeas", NewsSite.BusinessStd, "http://www.business-standard.com/rss/management-books-ideas-10704.rss", NewsCategory.Education),
	BusinessStd_13("Technology", NewsSite.BusinessStd, "http://www.business-standard.com/rss/technology-108.rss", NewsCategory.SciTech),
	BusinessStd_14("International", NewsSite.BusinessStd, "http://www.business-standard.com/rss/international-116.rss", NewsCategory.WorldNews),
	BusinessStd_15("Politics", NewsSite.BusinessStd, "http://www.business-standard.com/rss/politics-155.rss", NewsCategory.Politics),
	
	MoneyControl_1("Top News", NewsSite.MoneyControl, "http://www.moneycontrol.com/rss/MCtopnews.xml", NewsCategory.NewsStories),
	MoneyControl_3("Latest", NewsSite.MoneyControl, "http://www.moneycontrol.com/rss/latestnews.xml", NewsCategory.NewsStories),
	MoneyControl_4("Most Popular", NewsSite.MoneyControl, "http://www.moneycontrol.com/rss/mostpopular.xml", NewsCategory.MostPopular),
	MoneyControl_5("Business", NewsSite.MoneyControl, "http://www.moneycontrol.com/rss/business.xml", NewsCategory.Business),
	MoneyControl_6("MF Columns", NewsSite.MoneyControl, "http://www.moneycontrol.com/rss/mfcolumns.xml", NewsCategory.Business),
	MoneyControl_7("PF Columns", NewsSite.MoneyControl, "http://www.moneycontrol.com/rss/pfcolumns.xml", NewsCategory.Business),
	MoneyControl_8("Brokerage Recos", NewsSite.MoneyControl, "http://www.moneycontrol.com/rss/brokeragerecos.xml", NewsCategory.Business),
	MoneyControl_9("Buzzing Stocks", NewsSite.MoneyControl, "http://www.moneycontrol.com/rss/buzzingstocks.xml", NewsCategory.Business),
	MoneyControl_10("Economy", NewsSite.MoneyControl, "http://www.moneycontrol.com/rss/economy.xml", NewsCategory.Business),
	MoneyControl_11("Market Reports", NewsSite.MoneyControl, "http://www.moneycontrol.com/rss/marketreports.xml", NewsCategory.Business),
	MoneyControl_12("Indian ADRs", NewsSite.MoneyControl, "http://www.moneycontrol.com/rss/indianadrs.xml", NewsCategory.Business),
	MoneyControl_13("Market Edge", NewsSite.MoneyControl, "http://www.moneycontrol.com/rss/marketedge.xml", NewsCategory.Business),
	MoneyControl_14("Market Outlook", NewsSite.MoneyControl, "http://www.moneycontrol.com/rss/marketoutlook.xml", NewsCategory.Business),
	MoneyControl_15("Technicals", NewsSite.MoneyControl, "http://www.moneycontrol.com/rss/technicals.xml", NewsCategory.Business),
	MoneyControl_16("IPO News", NewsSite.MoneyControl, "http://www.moneycontrol.com/rss/iponews.xml", NewsCategory.Business),
	MoneyControl_17("Insurance News", NewsSite.MoneyControl, "http://www.moneycontrol.com/rss/insurancenews.xml", NewsCategory.Business),
	MoneyControl_18("MF News", NewsSite.MoneyControl, "http://www.moneycontrol.com/rss/mfnews.xml", NewsCategory.Business),
	MoneyControl_19("NRI News", NewsSite.MoneyControl, "http://www.moneycontrol.com/rss/nrinews.xml", NewsCategory.Business),
	MoneyControl_20("Commodities", NewsSite.MoneyControl, "http://www.moneycontrol.com/rss/commodities.xml", NewsCategory.Business),
	MoneyControl_21("Technology", NewsSite.MoneyControl, "http://www.moneycontrol.com/rss/technology.xml", NewsCategory.SciTech),
	MoneyControl_22("Entertainment", NewsSite.MoneyControl, "http://www.moneycontrol.com/rss/entertainment.xml", NewsCategory.Entertainment),
	MoneyControl_23("WorldNews", NewsSite.MoneyControl, "http://www.moneycontrol.com/rss/worldnews.xml", NewsCategory.WorldNews),
	MoneyControl_24("Sports", NewsSite.MoneyControl, "http://www.moneycontrol.com/rss/sports.xml", NewsCategory.Sports),
	MoneyControl_25("Current Affairs", NewsSite.MoneyControl, "http://www.moneycontrol.com/rss/currentaffairs.xml", NewsCategory.Special),
	MoneyControl_26("Currency", NewsSite.MoneyControl, "http://www.moneycontrol.com/rss/currency.xml", NewsCategory.Business),
	MoneyControl_28("Global Markets", NewsSite.MoneyControl, "http://www.moneycontrol.com/rss/internationalmarkets.xml", NewsCategory.WorldNews),
	
	OneIndia_1("Business", NewsSite.OneIndia, "http://www.oneindia.com/rss/news-business-fb.xml", NewsCategory.Business),
	OneIndia_2("India News", NewsSite.OneIndia, "http://www.oneindia.com/rss/news-india-fb.xml", NewsCategory.NewsStories),
	OneIndia_3("International", NewsSite.OneIndia, "http://www.oneindia.com/rss/news-international-fb.xml", NewsCategory.WorldNews),
	OneIndia_4("Sports", NewsSite.OneIndia, "http://www.oneindia.com/rss/news-sports-fb.xml", NewsCategory.Sports),
	OneIndia_5("Feature", NewsSite.OneIndia, "http://www.oneindia.com/rss/feature-fb.xml", NewsCategory.Special),
	/**
	 * From here on, entries of the same parent site point at several different hosts. The parent
	 * site sets only the display-name prefix, the icon and the reported site name, never the host
	 * of the URL, and nothing checks that the two agree.
	 */
	OneIndia_6("Hindi News", NewsSite.OneIndia, "http://hindi.oneindia.com/rss/hindi-fb.xml", NewsCategory.NewsStories),
	OneIndia_7("Bollywood", NewsSite.OneIndia, "http://www.filmibeat.com/rss/filmibeat-bollywood-fb.xml", NewsCategory.Entertainment),
	OneIndia_8("Hollywood", NewsSite.OneIndia, "http://www.filmibeat.com/rss/filmibeat-hollywood-fb.xml", NewsCategory.Entertainment),
	OneIndia_9("Stocks News", NewsSite.OneIndia, "http://www.goodreturns.in/rss/money-stocks-news-fb.xml", NewsCategory.Business),
	OneIndia_10("Personal Finance", NewsSite.OneIndia, "http://www.goodreturns.in/rss/money-personal-finance-fb.xml", NewsCategory.LifeStyle),
	OneIndia_11("Cricket", NewsSite.OneIndia, "http://www.oneindia.com/rss/news-sports-cricket-fb.xml", NewsCategory.Sports),
	OneIndia_12("Circket IPL", NewsSite.OneIndia, "http://www.thatscricket.com/rss/cricket-ipl-fb.xml", NewsCategory.Sports),
	OneIndia_13("Four Wheelers", NewsSite.OneIndia, "http://www.drivespark.com/rss/four-wheelers-fb.xml", NewsCategory.LifeStyle),
	OneIndia_14("Beauty", NewsSite.OneIndia, "http://www.boldsky.com/rss/boldsky-beauty-fb.xml", NewsCategory.LifeStyle),
	OneIndia_15("Cookery", NewsSite.OneIndia, "http://www.boldsky.com/rss/boldsky-cookery-fb.xml", NewsCategory.LifeStyle),
	OneIndia_16("Health", NewsSite.OneIndia, "http://www.boldsky.com/rss/boldsky-health-fb.xml", NewsCategory.Health),
	OneIndia_17("Home-Garden", NewsSite.OneIndia, "http://www.boldsky.com/rss/boldsky-home-garden-fb.xml", NewsCategory.LifeStyle),
	OneIndia_18("Relationship", NewsSite.OneIndia, "http://www.boldsky.com/rss/boldsky-relationship-fb.xml", NewsCategory.LifeStyle),
	OneIndia_19("Yoga-Spirituality", NewsSite.OneIndia, "http://www.boldsky.com/rss/boldsky-yoga-spirituality-fb.xml", NewsCategory.LifeStyle),
	OneIndia_20("Gizbot", NewsSite.OneIndia, "http://www.gizbot.com/rss/gizbot-fb.xml", NewsCategory.SciTech),
	
	IndiaTV_14("Videos YouTube", NewsSite.IndiaTV, "https://www.youtube.com/feeds/videos.xml?channel_id=UCttspZesZIDEwwpVIgoZtWQ", NewsCategory.NewsVideos),
	IndiaTV_1("TopStories", NewsSite.IndiaTV, "http://www.indiatvnews.com/rssfeed/topstory.xml", NewsCategory.NewsStories),
	IndiaTV_2("News", NewsSite.IndiaTV, "http://www.indiatvnews.com/rssfeed/india.xml", NewsCategory.NewsStories),
	IndiaTV_3("Business", NewsSite.IndiaTV, "http://www.indiatvnews.com/rssfeed/business.xml", NewsCategory.Business),
	IndiaTV_4("Politics", NewsSite.IndiaTV, "http://www.indiatvnews.com/rssfeed/politics.xml", NewsCategory.Politics),
	IndiaTV_8("Soccer", NewsSite.IndiaTV, "http://www.indiatvnews.com/rssfeed/soccer.xml", NewsCategory.Sports),
	IndiaTV_5("Cricket", NewsSite.IndiaTV, "http://www.indiatvnews.com/rssfeed/cricket.xml", NewsCategory.Sports),
	IndiaTV_6("Tennis", NewsSite.IndiaTV, "http://www.indiatvnews.com/rssfeed/tennis.xml", NewsCategory.Sports),
	IndiaTV_7("Hockey", NewsSite.IndiaTV, "http://www.indiatvnews.com/rssfeed/sports_hockey_news.xml", NewsCategory.Sports),
	IndiaTV_9("Entertainment", NewsSite.IndiaTV, "http://www.indiatvnews.com/rssfeed/entertainment.xml", NewsCategory.Entertainment),
	IndiaTV_10("Bollywood", NewsSite.IndiaTV, "http://www.indiatvnews.com/rssfeed/bollywood.xml", NewsCategory.Entertainment),
	IndiaTV_11("Hollywood", NewsSite.IndiaTV, "http://www.indiatvnews.com/rssfeed/hollywood.xml", NewsCategory.Entertainment),
	IndiaTV_12("LifeStyle", NewsSite.IndiaTV, "http://www.indiatvnews.com/rssfeed/lifestyle.xml", NewsCategory.LifeStyle),
	/**
	 * Blank lines between groups are only layout and have no effect: the ET_ constants follow the
	 * IndiaTV ones directly. A constant's site is fixed solely by its second argument, not by its
	 * position or its name prefix.
	 */
	ET_1("Home", NewsSite.EconomicTimes, "http://economictimes.indiatimes.com/rssfeedsdefault.cms", NewsCategory.NewsStories),
	ET_2("Top Stories", NewsSite.EconomicTimes, "http://economictimes.indiatimes.com/rssfeedstopstories.cms", NewsCategory.NewsStories),
	ET_3("Markets", NewsSite.EconomicTimes, "http://economictimes.indiatimes.com/markets/rssfeeds/1977021501.cms", NewsCategory.Business),
	ET_7("Wealth", NewsSite.EconomicTimes, "http://economictimes.indiatimes.com/wealth/rssfeeds/837555174.cms", NewsCategory.Business),
	ET_8("MF", NewsSite.EconomicTimes, "http://economictimes.indiatimes.com/mf/rssfeeds/359241701.cms", NewsCategory.Business),
	ET_6("Small Biz", NewsSite.EconomicTimes, "http://economictimes.indiatimes.com/small-biz/rssfeeds/5575607.cms", NewsCategory.Business),
	ET_5("Industry", NewsSite.EconomicTimes, "http://economictimes.indiatimes.com/industry/rssfeeds/13352306.cms", NewsCategory.Business),
	ET_4("News", NewsSite.EconomicTimes, "http://economictimes.indiatimes.com/news/rssfeeds/1715249553.cms", NewsCategory.NewsStories),
	ET_9("Tech", NewsSite.EconomicTimes, "http://economictimes.indiatimes.com/tech/rssfeeds/13357270.cms", NewsCategory.SciTech),
	ET_10("Jobs", NewsSite.EconomicTimes, "http://economictimes.indiatimes.com/jobs/rssfeeds/107115.cms", NewsCategory.Business),
	ET_11("Opinion", NewsSite.EconomicTimes, "http://economictimes.indiatimes.com/opinion/rssfeeds/897228639.cms", NewsCategory.EditorialsOpinions),
	ET_12("NRI", NewsSite.EconomicTimes, "http://economictimes.indiatimes.com/nri/rssfeeds/7771250.cms", NewsCategory.Special),
	ET_13("Magazines", NewsSite.EconomicTimes, "http://economictimes.indiatimes.com/magazines/rssfeeds/1466318837.cms", NewsCategory.Special),
	/**
	 * ENTRY_2's name carries no site prefix. As with every constant, its site comes only from the
	 * second argument, and nothing requires that names and sites line up.
	 */
	ENTRY_2("Education", NewsSite.Sify, "http://sify.com/rss2/news/article/category/education", NewsCategory.Education),
	/**
	 * The YOUTUBE_ constants all use NewsSite.YouTube as parent, so they share one icon URL and
	 * one display-name prefix. Each channel is told apart only by its feed name and URL.
	 */
	YOUTUBE_6("TIMES NOW Videos YouTube", NewsSite.YouTube, "https://www.youtube.com/feeds/videos.xml?channel_id=UC6RJ7-PaXg6TIH2BzZfTV7w", NewsCategory.NewsVideos),
	YOUTUBE_7("TimesNow Newshour Debate YouTube", NewsSite.YouTube, "https://www.youtube.com/feeds/videos.xml?channel_id=UCw8Fc5R0Q5yyS3KrDCPM3xg", NewsCategory.NewsVideos),
	YOUTUBE_1("ET NOW Videos YouTube", NewsSite.YouTube, "https://www.youtube.com/feeds/videos.xml?channel_id=UCI_mwTKUhicNzFrhm33MzBQ", NewsCategory.NewsVideos),
	YOUTUBE_2("Headlines Today Videos YouTube", NewsSite.YouTube, "https://www.youtube.com/feeds/videos.xml?channel_id=UCZdjh94PIFy6fDekDtWRRJQ", NewsCategory.NewsVideos),
	YOUTUBE_8("TheBombayTimes Videos YouTube", NewsSite.YouTube, "https://www.youtube.com/feeds/videos.xml?channel_id=UC1sAQpHqHy4SV6ZSu98xGmg", NewsCategory.NewsVideos),
	/**
	 * The semicolon ends the constant list, and the fields and constructor must follow it. Every
	 * constant above must match the four-argument constructor; adding an argument means editing
	 * each entry.
	 */
	YOUTUBE_5("News24 Videos YouTube", NewsSite.YouTube, "https://www.youtube.com/feeds/videos.xml?channel_id=UCuzS3rPQAYqHcLWqOFuY0pw", NewsCategory.NewsVideos);

	/**
	 * Built once in the constructor from the site display name, a single space and the feed name.
	 * For example, a site whose display name is D and a feed name "Cricket" give "D Cricket".
	 * Under Java string concatenation, a null display name would give "null Cricket" rather than
	 * an exception.
	 */
	private final String feedCatalogDisplayName;
	/**
	 * The label exactly as passed by the constant. It is neither trimmed nor changed, so any
	 * spaces in the argument also reach the catalog display name.
	 */
	private final String feedName;
	/**
	 * Kept so that getParentSiteName can ask the site for its name on each call. The constructor
	 * dereferences it, so a null site would throw while the enum class initializes, and the whole
	 * type would become unusable: ExceptionInInitializerError on first access and
	 * NoClassDefFoundError afterwards.
	 */
	private final NewsSite parentSite;
	/**
	 * The feed address as a plain string, which may use http or https. getFeedUrl returns it
	 * without any validation.
	 */
	private final String feedUrl;
	/**
	 * Copied from the parent site once, at construction. Every constant of one site therefore
	 * holds the value that site's getIconUrl returned when this enum was initialized.
	 */
	private final String feedIconUrl;
	/**
	 * Stored without being dereferenced. Unlike parentSite, a null category would pass
	 * construction and fail only when getCategoryName runs.
	 */
	private final NewsCategory category;
	
	/**
	 * Enum constructors are implicitly private and run once per constant, in declaration order,
	 * when the enum class initializes. The NewsSite constants passed as arguments are evaluated
	 * first, which initializes NewsSite before this body calls its getters.
	 */
	NewsFeedSource(final String feedName, final NewsSite parentSite, final String feedUrl, NewsCategory category) {
		// The catalog name uses the site's getDisplayName, while getParentSiteName uses getName.
		// The prefix and the reported site name therefore come from two different NewsSite
		// methods.
		this.feedCatalogDisplayName = parentSite.getDisplayName() + " " + feedName;
		this.feedName = feedName;
		this.parentSite = parentSite;
		this.feedUrl = feedUrl;
		// Caching the icon URL here lets getFeedIconUrl return without calling NewsSite. The site
		// name and the category name, by contrast, are looked up on every call.
		this.feedIconUrl = parentSite.getIconUrl();
		this.category = category;
	}
	
	/**
	 * Returns the bare label without the site prefix; getFeedCatalogDisplayName gives the prefixed
	 * form. The same label, such as "Sports", is used by many constants, so it does not identify a
	 * feed on its own.
	 */
	@Override
	public String getFeedName() {
		return feedName;
	}
	
	/**
	 * Returns the same string the constant passed to the constructor. Nothing here changes the
	 * scheme or trims the address.
	 */
	@Override
	public String getFeedUrl() {
		return feedUrl;
	}
	
	/**
	 * Returns the value concatenated once at construction, so no string is built per call, and the
	 * result stays fixed even if the site's display name later changes.
	 */
	@Override
	public String getFeedCatalogDisplayName() {
		return feedCatalogDisplayName;
	}
	
	/**
	 * Delegates to NewsSite.getName on every call instead of storing the result, so it reflects
	 * whatever that method returns at the time of the call. This may differ from the display-name
	 * prefix inside the catalog name.
	 */
	@Override
	public String getParentSiteName() {
		return parentSite.getName();
	}
	
	/**
	 * Returns the value copied at construction, not a fresh read from the parent site, so every
	 * entry of one site returns the same string.
	 */
	@Override
	public String getFeedIconUrl() {
		return feedIconUrl;
	}

	/**
	 * Delegates to NewsCategory.getName on every call. Many constants share a category, so equal
	 * results here do not mean the same feed; compare the constants themselves to tell feeds
	 * apart.
	 */
	@Override
	public String getCategoryName() {
		return category.getName();
	}

}
