package feeds;

import common.core.config.CatalogGroup;

/**
 * The categories of the catalog, in the order the catalog lists them. Categories have no icon.
 */
enum NewsCategory implements CatalogGroup {
	NewsStories("News Stories"),
	WorldNews("World News"),
	Business("Business"),
	Sports("Sports"),
	Entertainment("Entertainment"),
	SciTech("Sci-Tech"),
	Politics("Politics"),
	Health("Health"),
	LifeStyle("Lifestyle"),
	Education("Education"),
	EditorialsOpinions("Editorials & Opinions"),
	MostPopular("Most Popular"),
	NewsVideos("News Videos"),
	Special("Special");

	private final String name;

	NewsCategory(String name) {
		this.name = name;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getIconUrl() {
		return null;
	}
}
