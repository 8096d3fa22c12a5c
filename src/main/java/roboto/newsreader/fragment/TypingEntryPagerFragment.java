package roboto.newsreader.fragment;

import android.os.Bundle;

/**
 * The entry pager opened for a feed inside a group: one page per feed of that group, starting at
 * the selected feed (EntryPagerFragment's child-feed mode).
 */
public class TypingEntryPagerFragment extends EntryPagerFragment {

    public static TypingEntryPagerFragment newInstance(long selectedChildFeedId, long selectedGroupId) {
        TypingEntryPagerFragment entryPager = new TypingEntryPagerFragment();
        Bundle args = new Bundle();
        args.putLong("KEY_SELECTED_CHILD_FEED_ID", selectedChildFeedId);
        args.putLong("KEY_SELECTED_GROUP_ID", selectedGroupId);
        entryPager.setArguments(args);
        return entryPager;
    }
}
