package roboto.newsreader;

/**
 * One entry row as read from an entries cursor: what the speak fallback needs when the list is
 * not on screen.
 */
public class EntryItem {
    public long id;
    public String title;
    public String link;
    public String imageUrl;
    public long date;
    public int favorite;
    public boolean isUnread;
}
