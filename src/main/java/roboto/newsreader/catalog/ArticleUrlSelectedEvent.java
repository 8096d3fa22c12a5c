package roboto.newsreader.catalog;

/**
 * A followed feed (or a feed just found by search) was chosen to be opened on the home screen.
 */
public class ArticleUrlSelectedEvent {
    private final String articleUrl;

    public ArticleUrlSelectedEvent(String articleUrl) {
        this.articleUrl = articleUrl;
    }

    public String getArticleUrl() {
        return articleUrl;
    }
}
