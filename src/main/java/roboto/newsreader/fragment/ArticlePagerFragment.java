/*
 * Shows the entries of one list as swipeable full-screen pages, starting at the entry that was
 * opened, and can hand their text to the activity's speak-aloud toolbar. On view creation it reads
 * the entry URI and id from its arguments, derives the list URI, loads the ordered entry ids once
 * and builds an adapter that creates one EntryFragment per id. The speaking source is created on a
 * speak request and kept in ttsListenerAdded and ttsClient until stopSpeaking detaches it, which
 * onDestroyView always calls. Bus events arrive only between onResume and onPause.
 */
package roboto.newsreader.fragment;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import core.shared.events.EventBus2;
import core.base.ui.BaseViewPagerFragment;
import core.shared.utils.ColorUtil;
import core.base.util.LinkUtils;

import com.pelraren.roboto.SpeakCallback;
import com.pelraren.roboto.SpeakListFragment;
import com.pelraren.roboto.SpeakRequestEvent;
import com.pelraren.roboto.SpeakStopEvent;
import com.google.android.material.appbar.AppBarLayout;
import com.brinozo.ui.themes.events.ThemeChangedEvent;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;
import java.util.List;

import net.ralnenia.feedex.provider.RobotoFeedData;
import net.ralnenia.feedex.utils.PrefUtils;

import org.greenrobot.eventbus.Subscribe;

import roboto.maxnewsreader.indianews.R;
import roboto.newsreader.HomeActivity;

public class ArticlePagerFragment extends BaseViewPagerFragment {
    public static final String TAG = ArticlePagerFragment.class.getSimpleName();
    private Uri entryUri;
    private Uri parentUri;
    private long entryId = -1;
    private long[] entryIds;
    private ArticlePagerFragment.ArticlePagerAdapter pagerAdapter;
    private boolean ttsListenerAdded;
    private SpeakCallback ttsClient;

    /**
     * Builds the source the speak toolbar pulls text from; it walks the pager one position at a
     * time, keeping its own cursor in currentIndex.
     */
    private com.pelraren.roboto.SpeakCallback createTtsClient() {
        return new com.pelraren.roboto.SpeakCallback() {
            private int currentIndex = -1;

            @Override
            public void initialize() {
                // Starts one before the visible page so the first getNextItem reads that page,
                // e.g. page 3 sets 2 and the next call reads 3.
                this.currentIndex = ArticlePagerFragment.this.pager.getCurrentItem() - 1;

            }

            @Override
            public void release() {
                this.markItemDone(this.currentIndex);
                this.currentIndex = -1;
            }

            private void markItemDone(int index) {
            }

            // Looks through the pages currently held by the child fragment manager for the one
            // whose URI matches the entry at index, scrolls the pager to it and returns its speech
            // text; returns null when no held page matches.
            private CharSequence getTextAt(int index) {

                CharSequence text = null;

                List<Fragment> fragList = getChildFragmentManager().getFragments();
                Iterator<Fragment> it = fragList.iterator();
                while (it.hasNext()) {
                    EntryFragment entryFragment = (EntryFragment) it.next();
                    if (entryFragment == null) {
                        continue;
                    }
                    Uri entryUri = entryFragment.getUri();
                    // index was range-checked against getCount by the caller before this lookup.
                    Uri uriAtIndex = entryUriAt(index);
                    if (entryUri.equals(uriAtIndex)) {
                        // Bring the page being read aloud into view
                        if (index != pager.getCurrentItem()) {
                            pager.setCurrentItem(index, true);
                        }
                        text = entryFragment.getTtsText();
                        break;
                    }
                }

                return text;

            }

            // Steps back one page; from 0 it drops to -1 and returns the end text, and the next
            // getNextItem then reads page 0.
            @Override
            public CharSequence getPreviousItem() {
                this.markItemDone(this.currentIndex);
                --this.currentIndex;

                if (this.currentIndex >= 0 && this.currentIndex < ArticlePagerFragment.this.pagerAdapter.getCount()) {
                    return this.getTextAt(this.currentIndex);
                } else {

                    return "The end";

                }
            }

            // Steps forward; with 5 pages, moving from index 4 to 5 returns the end text, and each
            // further call keeps counting up.
            @Override
            public CharSequence getNextItem() {
                ++this.currentIndex;

                if (this.currentIndex >= 0 && this.currentIndex < ArticlePagerFragment.this.pagerAdapter.getCount()) {
                    return this.getTextAt(this.currentIndex);
                } else {

                    return "The end";
                }
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        this.bottomBar.setVisibility(View.GONE);
        // Keys must match those written by newInstance.
        this.entryId = this.getArguments().getLong("KeyEntryId");
        this.entryUri = this.getArguments().getParcelable("KeyEntryUri");
        String path = this.entryUri.getPath();
        // Entry ids are queried from this list URI and each page URI is rebuilt by appending an id
        // to it.
        this.parentUri = RobotoFeedData.EntryColumns.PARENT_URI(path);
        // For a YouTube link this opens the link and pops this fragment off the back stack before
        // the pager is built.
        this.openYoutubeLink();
        // entryIds must be filled before the adapter is set, since getCount reads its length.
        this.loadEntryIds();
        this.pagerAdapter = new ArticlePagerFragment.ArticlePagerAdapter(this.getChildFragmentManager());
        this.pager.setAdapter(this.pagerAdapter);
        // Keeps two pages on each side of the current one created, which are the pages the speak
        // source can find.
        this.pager.setOffscreenPageLimit(2);
        // Falls back to the first page when the id is absent, e.g. a read entry filtered out of
        // the list.
        this.pager.setCurrentItem(this.indexOfEntry(this.entryId));
        if (this.getActivity() != null) {
            ((HomeActivity) this.getActivity()).addFullScreenFlags();
        }

        return root;
    }

    @Override
    @Subscribe
    public void onEvent(ThemeChangedEvent event) {
        this.updateBackground();
    }

    @Subscribe
    public void onEvent(SpeakRequestEvent event) {
        this.startSpeaking();
    }

    @Subscribe
    public void onEvent(SpeakStopEvent event) {
        // Only detaches a source this fragment installed.
        if (this.ttsListenerAdded) {
            this.stopSpeaking();
        }

    }


    @Override
    public void onStart() {
        super.onStart();
        this.updateBackground();
        this.showDictionaryTip();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPause so events reach the fragment only while it is resumed.
        EventBus2.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus2.unregister(this);
    }

    @Override
    public void onDestroyView() {
        if (this.getActivity() != null) {
            ((HomeActivity) this.getActivity()).clearFullScreenFlags();
        }
        // The speak bar outlives this pager: its source must not read the pages after they are gone.
        this.stopSpeaking();

        super.onDestroyView();
    }

    // Position of the entry in the pager, or 0 when it is not in the list
    private int indexOfEntry(long entryId) {
        int i = 0;
        long[] ids = this.entryIds;
        int count = ids.length;

        for (int k = 0; k < count; ++k) {
            long id = ids[k];
            if (id == entryId) {
                return i;
            }

            ++i;
        }

        return 0;
    }

    /**
     * Appends the id to the list URI, e.g. id 42 gives the list URI followed by /42; position must
     * lie within entryIds.
     */
    private Uri entryUriAt(int position) {
        long entryId = this.entryIds[position];
        return ContentUris.withAppendedId(this.parentUri, entryId);
    }

    /**
     * Both values are read back in onCreateView under the same keys.
     */
    public static ArticlePagerFragment newInstance(Uri entryUri, long fullScreenEntryId) {
        ArticlePagerFragment fragment = new ArticlePagerFragment();
        Bundle args = new Bundle();
        args.putLong("KeyEntryId", fullScreenEntryId);
        args.putParcelable("KeyEntryUri", entryUri);
        fragment.setArguments(args);
        return fragment;
    }

    private void loadEntryIds() {
        // Runs once per fragment instance, so the page list stays fixed while the instance lives.
        if (this.entryIds == null) {
            ContentResolver resolver = this.getActivity().getContentResolver();
            String where = null;
            // Hide read entries unless they are shown or the favorites are listed
            readFilter:
            {
                // With show_read off and a list other than favorites, only entries whose isread is
                // null or 0 are queried; in every other case there is no filter.
                if (!PrefUtils.getBoolean("show_read", true)) {
                    if (!RobotoFeedData.EntryColumns.FAVORITES_CONTENT_URI.equals(this.parentUri)) {
                        where = "(isread IS NULL OR isread=0)";
                        break readFilter;
                    }
                }

            }

            // Only the id column is fetched, read at column 0, newest entries first.
            Cursor cursor = resolver.query(this.parentUri, RobotoFeedData.EntryColumns.PROJECTION_ID, where, null, "date DESC");
            // Sized from the row count so each row fills one slot in order.
            this.entryIds = new long[cursor.getCount()];
            int index = 0;

            while (cursor.moveToNext()) {
                this.entryIds[index++] = cursor.getLong(0);
            }

            cursor.close();
        }

    }

    private void openYoutubeLink() {
        ContentResolver resolver = this.getContext().getContentResolver();
        // Queries the opened entry itself; only its first row is used.
        Cursor cursor = resolver.query(entryUri, null, null, null, null);
        if (cursor.moveToFirst()) {
            String link = cursor.getString(cursor.getColumnIndex("link"));
            URL url = null;
            try {
                url = new URL(link);
                String site = url.getProtocol() + "://" + url.getHost();
                if (site.contains("youtube.com")) {
                    LinkUtils.openLink(getContext(), url);
                    getParentFragmentManager().popBackStack();
                }

            } catch (MalformedURLException e) {
                // Not a valid link, stay on the article
            }
        }
        cursor.close();
    }


    private void updateBackground() {
        // With wallpaper on, the background is the theme colour at 80% alpha so the wallpaper
        // shows through; otherwise it is fully transparent.
        if (this.themePresenter.getCurrentTheme().showWallpaper()) {
            this.getView().setBackgroundColor(ColorUtil.withAlpha(this.themePresenter.getCurrentTheme().getColorTheme().getBackgroundStyleColor(), 0.8F));
        } else {
            this.getView().setBackgroundColor(0);
        }

    }

    private void showDictionaryTip() {
        // The shown count is kept in preferences: 0 shows and stores 1, 1 shows and stores 2, 2
        // shows nothing.
        int dictionaryTipCount = PrefUtils.getInt("KEY_BILLING_SKU_DICTIONARY_ITEMKEY_FEATURE_TIP", 0);
        if (dictionaryTipCount < 2) {
            DictionaryTipDialog.newInstance(this.getContext()).show(this.getFragmentManager(), "DictionaryTipDialog");
            ++dictionaryTipCount;
            PrefUtils.putInt("KEY_BILLING_SKU_DICTIONARY_ITEMKEY_FEATURE_TIP", dictionaryTipCount);
        }

    }



    /**
     * Acts only while visible; the toolbar is found by tag in the activity's fragment manager, the
     * source is installed once, and later requests just resume.
     */
    private void startSpeaking() {
        if (this.isVisible()) {
            FragmentManager fm = this.getActivity().getSupportFragmentManager();
            String tag = this.getResources().getString(R.string.speak_aloud_toolbar);
            SpeakListFragment frag = (SpeakListFragment) (fm.findFragmentByTag(tag));
            if (!this.ttsListenerAdded) {
                this.ttsClient = this.createTtsClient();
                frag.setSource(this.ttsClient);
                this.ttsListenerAdded = true;
            }

            frag.resume();
        }

    }

    /**
     * Detaches the source from the toolbar and resets the flag so the next speak request builds a
     * fresh source.
     */
    private void stopSpeaking() {
        if (this.ttsListenerAdded) {
            if (this.ttsClient != null) {
                String tag = this.getResources().getString(R.string.speak_aloud_toolbar);
                SpeakListFragment frag = (SpeakListFragment) (this.getFragmentManager().findFragmentByTag(tag));
                frag.clearSource(this.ttsClient);
            }

            this.ttsListenerAdded = false;
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Expands the activity's app bar, if present, whenever the pager is attached.
        AppBarLayout appBarLayout = getActivity().findViewById(com.hughes.android.dictionary.R.id.appBarLayout);
        if (appBarLayout != null) {
            appBarLayout.setExpanded(true);
        }
    }

    /**
     * Position maps one to one onto entryIds, and each page is an EntryFragment for the entry URI
     * at that position.
     */
    public class ArticlePagerAdapter extends FragmentPagerAdapter {
        public ArticlePagerAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        @Override
        public int getCount() {
            return ArticlePagerFragment.this.entryIds.length;
        }

        @Override
        public Fragment getItem(int position) {
            return EntryFragment.newInstance(ArticlePagerFragment.this.entryUriAt(position));
        }
    }
}
