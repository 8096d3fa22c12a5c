package roboto.newsreader.fragment;

/** Posted by EntryFragment when a full-screen web video is closed. */
public class HideFullScreenEvent {
}
