package roboto.newsreader.fragment;

/** Posted by EntryFragment when a web video goes full screen. */
public class ShowFullScreenEvent {
}
