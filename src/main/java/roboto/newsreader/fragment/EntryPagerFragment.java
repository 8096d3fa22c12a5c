/*
 * Shows a tabbed pager of entry lists, one page per feed uri, built from a feed cursor that a
 * CursorLoader delivers. It runs in one of two modes, fixed in onCreate from the arguments. The
 * top-level mode shows favorites, all entries, groups and feeds outside a group. The child-feed
 * mode shows only the feeds of one group. onLoadFinished rebuilds pageUris, pageTitles and
 * groupChildUris, and EntryPagerAdapter reads them to create an EntriesFragment per page. A
 * SpeakRequestEvent hands a SpeakCallback to the speak list fragment, which walks the current
 * page's rows and highlights each one as it is read.
 */
package roboto.newsreader.fragment;

import android.app.Activity;
import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.style.BackgroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.AsyncTaskLoader;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.share.TabbedFragment;

import common.core.util.StringUtils;
import core.shared.events.EventBus2;

import com.pelraren.roboto.SpeakCallback;
import com.pelraren.roboto.SpeakListFragment;
import com.pelraren.roboto.SpeakNextEvent;
import com.pelraren.roboto.SpeakPreviousEvent;
import com.pelraren.roboto.SpeakRequestEvent;
import com.pelraren.roboto.SpeakStopEvent;
import com.brinozo.ui.themes.ThemeManager;

import java.util.ArrayList;
import java.util.HashMap;

import net.ralnenia.feedex.provider.RobotoFeedData.EntryColumns;
import net.ralnenia.feedex.provider.RobotoFeedData.FeedColumns;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import roboto.maxnewsreader.indianews.R;
import roboto.newsreader.EntryItem;

public class EntryPagerFragment extends TabbedFragment
        implements LoaderManager.LoaderCallbacks<Cursor>,
        ThemeManager.ThemeControllerListener{

	private static final String TAG = EntryPagerFragment.class.getSimpleName();

	/**
	 * Page of every entry, and the page currentUri falls back to in top-level mode when nothing
	 * has been chosen.
	 */
	public static final Uri ALL_ENTRIES_URI = EntryColumns.CONTENT_URI;

	/**
	 * Pager position i shows pageUris[i]; the list is cleared and refilled on every finished load,
	 * and the adapter reads it directly.
	 */
	private ArrayList<Uri> pageUris = new ArrayList<Uri>();
	/**
	 * Static, so every instance shares it; it starts at -1 so the first onPageSelected call always
	 * records a position.
	 */
	static int currentPage = -1;

	/**
	 * The page to show again after each reload; set by selectPage, onPageSelected and
	 * onLoadFinished.
	 */
	private Uri currentUri;

	/**
	 * Kept so stopSpeaking can clear the same callback that startSpeaking installed.
	 */
	private SpeakCallback speakCallback;
	private HashMap<Uri, String> pageTitles = new HashMap<>();

	// The Id from the feed selected in the drawer.
	private long selectedFeedId;

	// Id of the child feed selected in the drawer.
	private long selectedChildFeedId;

	// Id of the group the child feed belongs to
	protected long selectedGroupId;

	// Child feed uris keyed by their group's uri
	private HashMap<Uri, ArrayList<Uri>> groupChildUris = new HashMap<Uri, ArrayList<Uri>>();
	/**
	 * True between startSpeaking and stopSpeaking; a repeated request then resumes the speak
	 * fragment instead of installing a new callback.
	 */
	private boolean isSpeaking;
	private ViewPager.OnPageChangeListener pageChangeListener;
	/**
	 * Set in onCreateLoader and cleared when its first load is read, so only the first load after
	 * a loader is created moves currentUri.
	 */
	private boolean pendingSelect = false;
	/**
	 * True only when the arguments hold a child feed id above 0; it picks the loader query and how
	 * rows become pages.
	 */
	private boolean hasChildFeed = false;



	/**
	 * Only the feed id is stored, so onCreate reads the child feed and group ids as 0 and the
	 * fragment runs in top-level mode.
	 */
	public static EntryPagerFragment newInstance(long selectedFeedId) {
		EntryPagerFragment entryPager = new EntryPagerFragment();
		Bundle args = new Bundle();
		args.putLong("KEY_SELECTED_FEED_ID", selectedFeedId);
		entryPager.setArguments(args);
		return entryPager;
	}


	/**
	 * Moves to position 1 first, then to the page of uri if it is elsewhere. For example, if uri
	 * sits at index 4 the pager goes 1 then 4. If uri is at index 1 or is absent, the pager stays
	 * at 1. currentUri is stored even when no page matches.
	 */
	private void selectPage(Uri uri, boolean smoothScroll) {
		viewPager.setCurrentItem(1);

		currentUri = uri;

		for (int i = 0; i < pageUris.size(); i++) {
			if (uri.equals(pageUris.get(i)) && viewPager.getCurrentItem() != i) {
				viewPager.setCurrentItem(i, smoothScroll);
				break;
			}
		}
	}

	/**
	 * Runs only while the fragment is visible. The first call creates and installs a callback, and
	 * every call resumes the speak fragment found by its resource-string tag.
	 */
	private void startSpeaking() {

		if (isVisible() ) {


			SpeakListFragment speakFragment =
					(SpeakListFragment) getFragmentManager().findFragmentByTag(
							getResources().getString(R.string.speak_aloud_toolbar));

			if (!isSpeaking) {
				speakCallback = createSpeakCallback();



				speakFragment.setSource(speakCallback);
				isSpeaking = true;
			}

			speakFragment.resume();

		}

	}


	/**
	 * Detaches the callback from the speak fragment and clears the flag, so the next request
	 * builds a new callback for the page shown then.
	 */
	private void stopSpeaking() {


		if (isSpeaking) {


			if (speakCallback != null) {
				SpeakListFragment speakFragment =
						(SpeakListFragment) getFragmentManager().findFragmentByTag(
								getResources().getString(R.string.speak_aloud_toolbar));

				speakFragment.clearSource(speakCallback);

			}


			isSpeaking = false;
		}
	}

	/**
	 * The callback keeps its own position: index starts at -1, so the first getNextItem reads row
	 * 0. initialize binds it to the page shown now, and release unbinds it.
	 */
	private SpeakCallback createSpeakCallback(){

		return new SpeakCallback() {
			private RecyclerView recyclerView;
			private ArrayList<EntryItem> entryItems;
			private int index = -1;

			// Paints the whole text of a laid-out row with a transparent background, undoing
			// highlightItem; rows out of range or not on screen are skipped.
			private void clearHighlight(int index) {
				if (index >= 0 && index < recyclerView.getAdapter().getItemCount()) {
					View view = recyclerView.getLayoutManager().findViewByPosition(index);
					if (view != null) {
						TextView textView = view.findViewById(android.R.id.text1);
						Spannable spannable = Spannable.Factory.getInstance().newSpannable(textView.getText());
						spannable.setSpan(
								new BackgroundColorSpan(Color.TRANSPARENT),
								0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


						textView.setText(spannable);
					}
				}
			}
			// Returns null when the row has no view yet, after asking the list to scroll to it, so
			// the caller can retry once it is laid out. When the fragment is not resumed, no view
			// is touched and the row's title read by buildEntryList is returned.
			private CharSequence highlightItem(int index){
				if (isResumed()) {
					View view = recyclerView.getLayoutManager().findViewByPosition(index);
					if (view == null) {
						recyclerView.scrollToPosition(index);
						return null;

					} else {
						TextView textView = view.findViewById(android.R.id.text1);

						recyclerView.scrollToPosition(index);
						Spannable spannable = Spannable.Factory.getInstance().newSpannable(textView.getText());

						// The highlight uses the primary colour of the current theme.
						int bgndColor = themePresenter.getCurrentTheme().getColorTheme().getColorPrimary();


						spannable.setSpan(
								new BackgroundColorSpan(bgndColor),
								0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

						textView.setText(spannable);


						return textView.getText();
					}
				}else{

					// not resumed: fall back to the titles read from the cursor
					if(entryItems != null && entryItems.get(index)!= null) {

						return entryItems.get(index).title;
					}else{

						return null;
					}
				}
			}

			// Example: index 3 clears row 3 and moves to 2. If row 2 is off screen, index goes
			// back to 3, a SpeakPreviousEvent is posted and "skip" is returned, so the next call
			// tries row 2 again after the scroll.
			@Override
			public CharSequence getPreviousItem() {
				clearHighlight(index);
				index--;
				if (index >= 0 && index < recyclerView.getAdapter().getItemCount()) {


					CharSequence text = highlightItem(index);

					if(text == null){

						index++;
						EventBus2.post(new SpeakPreviousEvent());

						text = "skip";

					}

					return text;
				}
				// Reached once index leaves the adapter's range; index is left out of range.
				return "The end";
			}

			@Override
			public CharSequence getNextItem() {
				clearHighlight(index);
				index++;
				if (index >= 0 && index < recyclerView.getAdapter().getItemCount()) {

					CharSequence text = highlightItem(index);
					if(text == null){

						if(isResumed()) {
							index--;
							EventBus2.post(new SpeakNextEvent());

							text = "skip";
						}else{
							text = "pause_tts";
						}

					}

					return text;
				}
				return "The end";
			}

			// Finds the page fragment by the "android:switcher:<pager id>:<item id>" tag of the
			// page shown now.
			@Override
			public void initialize() {
				// look up the entry fragment of the current page to highlight its items


				String tag = fragmentTag(viewPager.getId(), ((TabbedAdapter) viewPager.getAdapter()).getItemId(viewPager.getCurrentItem()));

				// Page fragments belong to the child fragment manager, so the tag lookup must go
				// through it.
				EntriesFragment entryFragment = (EntriesFragment) getChildFragmentManager().findFragmentByTag(tag);

				View view = entryFragment.getView();

				this.recyclerView = view.findViewById(com.hughes.android.dictionary.R.id.recycler_view);

				Cursor cursor = entryFragment.getCursor();

				// The rows are copied out of the page's cursor here so highlightItem can still
				// return titles when no views can be used.
				this.entryItems = buildEntryList(cursor);//for fallback


			}


			// Resetting index to -1 makes the next reading start again from row 0; the list
			// reference is dropped.
			@Override
			public void release() {
				clearHighlight(index);
				index = -1;
				recyclerView = null;
			}
		};
	}

	/**
	 * Maps the pager's current position to its uri; returns null before the first load has added
	 * pages.
	 */
	private Uri currentPageUri() {
		
		if (pageUris.size() > 0) {
			return pageUris.get(viewPager.getCurrentItem()); 
		}

		return null;
	}

	/**
	 * Builds the same tag the initialize comment describes, from the pager id and the adapter's
	 * item id.
	 */
	private String fragmentTag(int viewId, long itemId) {
		return "android:switcher:" + viewId + ":" + itemId;
	}


	/**
	 * The column indexes used by these readers follow the loader projection: 0 _id, 1 url, 2 name,
	 * 3 isgroup, 4 groupid. The cursor must already sit on a row.
	 */
	private long readGroupId(Cursor cursor){
		if(cursor!= null){
			return  cursor.getLong(4);
		}
		return -1;
	}

	private long readFeedId(Cursor cursor){
		if(cursor!= null){
			return  cursor.getLong(0);
		}
		return -1;
	}


	/**
	 * Uses the name column and falls back to the url when the name is null.
	 */
	private String readTitle(Cursor cursor){
		if(cursor!= null){
			int titleCol = cursor.isNull(2) ? 1 : 2;
			return  cursor.getString(titleCol);
		}
		return null;
	}


	private boolean isGroupRow(Cursor cursor){
		boolean isGroup = false;
		if(cursor!= null){
			int isGroupValue = cursor.getInt(3);
			isGroup = isGroupValue == 1;

		}
		return isGroup;
	}

	/**
	 * In child-feed mode a feed of the same group only changes page. A feed of another group
	 * records the group and restarts loader 2, so the pages are rebuilt. The restarted loader's
	 * query depends on the hasChildFeed field, not on this parameter.
	 */
	public void selectEntry(Uri uri, boolean isParent, long feedId, long groupId, boolean hasChildFeed) {

		if(hasChildFeed){
			this.selectedChildFeedId = feedId;


			if(groupId == this.selectedGroupId){

				selectPage(uri, true);

			}else{

				this.selectedGroupId = groupId;

				LoaderManager.getInstance(this).restartLoader(2, null, this);
			}

		}else{
			this.selectedFeedId =  feedId;
			selectPage(uri, true);
		}

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Which loader runs follows the mode onCreate chose from the arguments.
		if(!hasChildFeed){
			// Ids 1 and 2 tell the two queries apart on this fragment's loader manager, which ends
			// with the fragment.
			LoaderManager.getInstance(this).initLoader(1, null, this);

		}else{
			LoaderManager.getInstance(this).initLoader(2, null, this);
		}

	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		Bundle args = getArguments();

		if( args != null){

			// Missing keys read as 0, so leaving out the child feed id selects top-level mode.
			this.selectedChildFeedId = args.getLong("KEY_SELECTED_CHILD_FEED_ID");
			this.selectedGroupId = args.getLong("KEY_SELECTED_GROUP_ID");
			this.selectedFeedId = args.getLong("KEY_SELECTED_FEED_ID");

			if(selectedChildFeedId <= 0){
				hasChildFeed = false;
			}else{
				hasChildFeed = true;
			}

		}
	}

	/**
	 * Both branches request the same projection; child-feed mode adds a groupid filter. Setting
	 * pendingSelect here lets the first load pick the selected feed's page.
	 */
	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {

		pendingSelect = true;
		AsyncTaskLoader<Cursor> loader = null;

		if(!hasChildFeed){
			loader = new CursorLoader(getActivity(), FeedColumns.GROUPED_FEEDS_CONTENT_URI_2,
					new String[] {
							"_id",
							"url",
							"name",
							"isgroup",
							"groupid",
							"faviconurl",
							"lastupdate",
							"error",
							"(SELECT COUNT(*) FROM entries WHERE isread IS NULL AND feedid=feeds._id)",
							"(SELECT COUNT(*) FROM entries WHERE isread IS NULL)",
							"(SELECT COUNT(*) FROM entries WHERE favorite=1)" }, null,
					null, null);
		}else{
			// load only the feeds of the selected child feed's group
			ContentResolver resolver = getActivity().getContentResolver();

			// This query runs at once, on the calling thread, only to find the group of the
			// selected child feed.
			Cursor feedCursor = resolver.query(FeedColumns.CONTENT_URI(selectedChildFeedId), new String[] {
					"_id",
					"url",
					"name",
					"isgroup",
					"groupid"}, null,
					null, null);

			// If the child feed row is not found, group -1 matches no feed and the pager stays empty.
			long groupId = -1;
			if(feedCursor != null && feedCursor.moveToFirst() ){

				groupId = readGroupId(feedCursor);
			}

			loader = new CursorLoader(getActivity(), FeedColumns.GROUPED_FEEDS_CONTENT_URI_2,
					new String[] {
							"_id",
							"url",
							"name",
							"isgroup",
							"groupid",
							"faviconurl",
							"lastupdate",
							"error",
							"(SELECT COUNT(*) FROM entries WHERE isread IS NULL AND feedid=feeds._id)",
							"(SELECT COUNT(*) FROM entries WHERE isread IS NULL)",
							"(SELECT COUNT(*) FROM entries WHERE favorite=1)" }, "groupid=" + groupId,
					null, null);

			// Closed here because this cursor is only read for the group id and is not handed to
			// the loader.
			if(feedCursor != null){
				feedCursor.close();
			}

		}

		if(loader != null){
			// Reloads caused by content changes are delivered at most once every 1000 ms.
			loader.setUpdateThrottle(1000);
		}

		return loader;
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {


		View v = super.onCreateView(inflater, container, savedInstanceState);



		// tabLayout and viewPager come from the superclass view, so they are only usable after
		// super.onCreateView.
		tabLayout.setupWithViewPager(viewPager);

		return v;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}




	@Subscribe
	public void onEvent(SpeakRequestEvent event) {

		// Arrives only while registered, which onResume and a visible user hint arrange.
		startSpeaking();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Paired with the registration in onResume, so events are received only while the fragment
		// is resumed.
		EventBus2.unregister(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		EventBus2.register(this);

	}

	@Override
	public void onStart() {
		super.onStart();

		/*initialize our viewpager*/


		viewPager.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
		});


		viewPager.addOnPageChangeListener(pageChangeListener = new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {

				// Storing the uri of the page the user swiped to lets the next reload show the
				// same page even if its position changed.
				if(currentPage != position){

					currentUri = currentPageUri();
					currentPage = position;
				}

			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
			
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}
		});

		
	}

	@Override
	public void onStop() {
		super.onStop();
		// onStart adds it again.
		viewPager.removeOnPageChangeListener(pageChangeListener);

	}

	/**
	 * Also registers with the event bus while visible to the user, and unregisters when hidden.
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);


		//Register the class if and when it is visible.

		if(isVisibleToUser){
			//register when visible

			EventBus2.register(this);



		}else if(EventBus.getDefault().isRegistered(this)){
			//unregister when not visible
			EventBus2.unregister(this);
		}



	}

	/**
	 * Makes one EntryItem per row, from the first row to the last, finding columns by name. A row
	 * is unread when isread is null. A null or empty cursor gives an empty list. The cursor is
	 * left past its last row.
	 */
	public ArrayList<EntryItem> buildEntryList(Cursor cursor) {


		ArrayList<EntryItem> entryItems = new ArrayList<EntryItem>();

		if(cursor != null && cursor.getCount() > 0){

			cursor.moveToFirst();

			do{
				EntryItem entryItem = new EntryItem();

				entryItem.title = cursor.getString(cursor
						.getColumnIndex("title"));

				entryItem.date = cursor.getLong(cursor
						.getColumnIndex("date"));

				int isReadLoc = cursor.getColumnIndex("isread");
				entryItem.isUnread = cursor.isNull(isReadLoc);

				entryItem.favorite = cursor.getInt(cursor
						.getColumnIndex("favorite"));

				entryItem.id = cursor.getLong(cursor
						.getColumnIndex("_id"));

				entryItem.link = cursor.getString(cursor
						.getColumnIndex("link"));



				cursor.getColumnIndex("icon");

				int imageUrlLoc = cursor.getColumnIndex("imageurl");

				entryItem.imageUrl = cursor.getString(imageUrlLoc);


				entryItems.add(entryItem);


			}while(cursor.moveToNext());


		}

		return entryItems;

	}

	public ViewPager getViewPager(){

		return viewPager;
	}


	/**
	 * Stops reading only if a reading is under way.
	 */
	@Subscribe
	public void onEvent(final SpeakStopEvent stopEvent){

		if(isSpeaking){

			stopSpeaking();
		}


	}
	
	/**
	 * Example in top-level mode: rows for group 5, feed 7 in group 5, and feed 9 with no group.
	 * These give pages [favorites, all, group 5, feed 9] and the map {group 5: [feed 7]}. Feed 7
	 * gets a title but no page of its own.
	 */
	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor data) {


		pageUris.clear();
		pageTitles.clear();

		if(!hasChildFeed){



			pageUris.add(EntryColumns.FAVORITES_CONTENT_URI);
			pageUris.add(ALL_ENTRIES_URI);

			if (currentUri == null) {
				currentUri = ALL_ENTRIES_URI;
			}

			pageTitles.put(EntryColumns.FAVORITES_CONTENT_URI, getString(R.string.favorites));
			pageTitles.put(ALL_ENTRIES_URI, "All Stories");
		}

		if (data != null && data.moveToFirst()) {


			// Cleared only when rows arrived, so an empty load keeps the previous child lists.
			groupChildUris.clear();


			do {

				Uri rowUri;

				long feedId = readFeedId(data);

				// Group rows keep this group uri; feed rows replace it below with a feed uri.
				rowUri = EntryColumns.ENTRIES_FOR_GROUP_CONTENT_URI(feedId);

				if(!hasChildFeed){

					if(isGroupRow(data)){

						pageUris.add(rowUri);
					}else{

						rowUri = EntryColumns.ENTRIES_FOR_FEED_CONTENT_URI(feedId);

						// feeds inside a group are collected under their group's uri instead of getting a page
						if(!data.isNull(4) && data.getInt(3) != 1){


							Uri parentGroupUri = EntryColumns.ENTRIES_FOR_GROUP_CONTENT_URI(readGroupId(data));

							ArrayList<Uri> childUris = groupChildUris.get(parentGroupUri);

							if (childUris != null) {
								childUris.add(rowUri);
							} else {
								childUris = new ArrayList<Uri>();
								childUris.add(rowUri);
								groupChildUris.put(parentGroupUri, childUris);
							}
						}else{

							pageUris.add(rowUri);
						}
					}

					String name = readTitle(data);
					// Titles are shortened by StringUtils.truncate with a limit of 35.
					pageTitles.put(rowUri, StringUtils.truncate(name, 35));

					if (pendingSelect && feedId == selectedFeedId) {

						currentUri = rowUri;
						pendingSelect = false;
					}

				}else{

					if(isGroupRow(data)){

						pageUris.add(rowUri);

					}else{

						rowUri = EntryColumns.ENTRIES_FOR_FEED_CONTENT_URI(feedId);

						pageUris.add(rowUri);
						if (pendingSelect && feedId == selectedChildFeedId) {

							currentUri = rowUri;
							pendingSelect = false;
						}

					}

					String name = readTitle(data);
					pageTitles.put(rowUri, StringUtils.truncate(name, 35));


				}




			} while (data.moveToNext());
		}

		// Cleared even when no row matched, so later loads keep the current currentUri instead of
		// jumping to the selected feed.
		pendingSelect = false;
		// A new adapter is set on each load. Its item ids come from the uri, so a page that moved
		// can find its existing fragment by tag.
		EntryPagerAdapter entryPagerAdapter = new EntryPagerAdapter(getChildFragmentManager());
		viewPager.setAdapter(entryPagerAdapter);

		if (currentUri != null ) {
			selectPage(currentUri, false);

		}


	}

	@Override
	public void onLoaderReset(Loader<Cursor> loader) {
	}

	/**
	 * Adapter over the pageUris, pageTitles and groupChildUris that onLoadFinished fills.
	 */
	public class EntryPagerAdapter extends TabbedAdapter {

		public EntryPagerAdapter(FragmentManager fm) {
			super(fm);

		}

		@Override
		public int getCount() {
			return pageUris.size();
		}

		@Override
		public Fragment getItem(int position) {
			Uri uri = pageUris.get(position);


			// The second argument is true for group pages that have child feeds collected under
			// them.
			return EntriesFragment.newInstance(uri, groupChildUris.containsKey(uri), position+3);
			
		}

		// A page keeps its fragment by its uri, not its position, when a reload moves it.
		@Override
		public long getItemId(int position) {
			return pageUris.get(position).hashCode();
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return pageTitles.get(pageUris.get(position));
		}

	}


}
