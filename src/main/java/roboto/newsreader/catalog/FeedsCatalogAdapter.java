/*
 * Binds a list of catalog items to RecyclerView rows, choosing a layout and view holder per item
 * type and wiring taps to navigation or feed subscription. getItemViewType returns the item type's
 * ordinal; onCreateViewHolder turns it back into the type, inflates the matching layout and builds
 * a holder that looks up only that layout's views; onBindViewHolder then fills them. Each bind
 * stores the row's position as the row view's tag, and the three click listeners read that tag to
 * find their item in the shared items list. A tap either posts an EventBus2 event, pushes a new
 * catalog page fragment, or animates and subscribes to a feed.
 */
package roboto.newsreader.catalog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import core.shared.events.EventBus2;
import app.share.UiHandler;
import common.core.util.ImageLoader;

import com.brinozo.ui.themes.ThemeManager;

import java.util.ArrayList;

import roboto.maxnewsreader.indianews.R;

/**
 * Populates feeds catalog list items (eg: categories, subcategories, lists of feeds etc).
 */
public class FeedsCatalogAdapter extends RecyclerView.Adapter<FeedsCatalogAdapter.FeedViewHolder> {

    /**
     * Backing list read by binding and by all three click listeners. The constructor keeps the
     * caller's list object itself, so a caller that changes it must notify the adapter before rows
     * are rebound.
     */
    ArrayList<CatalogItem> items;
    private final Context context;
    /**
     * Layout inflated for every item type without its own layout, which includes FeedItem and
     * Country rows. For FeedItem rows it must contain the title, imageView,
     * add_feed_circular_button and open_feed_button views.
     */
    private final int defaultLayoutRes;
    /**
     * Type of the page this adapter fills; when it is FeedParent, FeedItem rows show the item's
     * subtitle in place of its title.
     */
    private final CatalogItemType listType;

    /**
     * Fired when user clicks on a feed that is already followed; opens its articles.
     */
    View.OnClickListener openArticleClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View view) {
            // The item is read at the click, so a rebind in the 200 ms before the runnable does not
            // change which feed opens.
            int position = (Integer)view.getTag();
            final CatalogItem item = items.get(position);
            UiHandler uiHandler = new UiHandler();
            uiHandler.postDelayed(new Runnable() {
                public void run() {
                    // Only the feed's URL is sent, as an event on EventBus2; opening the articles
                    // is left to the event's subscribers.
                    EventBus2.post(new ArticleUrlSelectedEvent(item.getUrl()));
                }
            }, 200);
        }
    };

    /**
     * Fired when user clicks on a feed that is not followed yet. The circular button is animated
     * and the user is subscribed to the feed.
     */
    View.OnClickListener addFeedClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View view) {
            int position = (Integer) view.getTag();
            final CatalogItem item = items.get(position);
            final String title = item.getTitle();
            final String feedUrl = item.getUrl();
            // view is the row view the listener was set on, so the circular button is looked up
            // among its children to be animated.
            View addFeedButton = view.findViewById(R.id.add_feed_circular_button);
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.rotate_forward);
            Animation.AnimationListener listener = new Animation.AnimationListener() {
                // The subscription event, the follow state change and the refresh all wait until
                // the rotation ends; title and URL were captured at the click.
                public void onAnimationEnd(Animation animation) {
                    EventBus2.post(new FeedAddRequestEvent(title, feedUrl));
                    // Marking the item followed and rebinding every row makes the next bind show
                    // the open button and swap this row's listener to openArticleClickListener, so
                    // a second tap opens articles instead of subscribing again.
                    item.setFollowState(1);
                    FeedsCatalogAdapter.this.notifyDataSetChanged();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationStart(Animation animation) {
                }
            };
            animation.setAnimationListener(listener);
            addFeedButton.startAnimation(animation);
        }
    };

    /**
     * Fired when user clicks on rows of a category. The contents of this row can be feeds or
     * other categories.
     */
    View.OnClickListener rowClickListener = new View.OnClickListener() {

        // After 200 ms, replaces the fragment in fragment_container with a catalog page for the
        // given list type and category name. The adapter's context must be a FragmentActivity, or
        // the cast throws ClassCastException.
        private void openPage(CatalogItemType catalogListType, String categoryName) {
            UiHandler uiHandler = new UiHandler();
            uiHandler.postDelayed(new Runnable() {
                public void run() {
                    Fragment nextFragment = CatalogPagerFragment.newInstance(catalogListType, categoryName);
                    FragmentTransaction ft2 = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
                    // The first pair slides the new page in from the right; the second pair is
                    // used when the back stack pops, sliding it back out.
                    ft2.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
                    // Adding to the back stack lets the back button return to the page being
                    // replaced.
                    ft2.replace(R.id.fragment_container, nextFragment).addToBackStack(null).commit();
                }
            }, 200);
        }

        @Override
        public void onClick(final View view) {
            int position = (Integer) view.getTag();

            final CatalogItem item = items.get(position);
            // Only these four types open a page. FeedItem rows with follow state 0 or 1 get a
            // different listener during binding; any other type does nothing here.
            switch (item.getType()) {
                case HeaderTitle:
                    //This is the first row indicating the level/heading for the selected category
                    CatalogItemType enumListTypeValue = CatalogItemType.valueOf(item.getSubtitle());
                    openPage(enumListTypeValue, item.getTitle());
                    break;
                case FeedParent:
                    openPage(CatalogItemType.FeedParent, item.getTitle());
                    break;
                case Category:
                    openPage(CatalogItemType.Category, item.getTitle());
                    break;
                case Country:
                    openPage(CatalogItemType.Country, item.getTitle());
                    break;
            }
        }
    };

    public FeedsCatalogAdapter(Context context, ArrayList<CatalogItem> feeds, int layoutResId, CatalogItemType listType) {
        this.context = context;
        this.items = feeds;
        this.defaultLayoutRes = layoutResId;
        this.listType = listType;
    }

    @Override
    public void onBindViewHolder(FeedViewHolder holder, int position) {
        // The row listener is reset on every bind because holders are recycled: a row last bound
        // as a FeedItem would otherwise keep its add or open listener.
        holder.itemView.setOnClickListener(rowClickListener);
        // A new ThemeManager styles the row, then supplies the font color, the base font size in
        // sp and the primary color used below.
        ThemeManager tm = new ThemeManager();
        tm.applyTheme(holder.itemView);
        int fontColor = tm.getCurrentTheme().getFont().getColor();
        float currentFontSize = tm.getCurrentTheme().getFont().getSize();
        int accentColor = tm.getCurrentTheme().getColorTheme().getColorPrimary();
        CatalogItem item = items.get(position);
        CatalogItemType rowType = items.get(position).getType();
        switch (rowType) {
            case HeaderTitle:
                holder.headerTitleView.setText(item.getTitle());
                holder.headerTitleView.setTextColor(fontColor);
                // Header text is 1.3 times the base size, e.g. 16 sp becomes 20.8 sp; the "more"
                // label uses the accent color at the base size.
                holder.headerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, currentFontSize * 1.3f);
                holder.moreTitleView.setTextColor(accentColor);
                holder.moreTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, currentFontSize);
                break;
            case FeedParent:
                holder.titleView.setText(item.getTitle());
                // Parent and feed titles are 0.85 times the base size, e.g. 16 sp becomes 13.6 sp.
                holder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, currentFontSize * 0.85f);
                ImageLoader.load(item.getImageUrl(), holder.imageView);
                break;
            case Category:
                holder.titleView.setText(item.getTitle());
                break;
            case FeedItem:
                if (listType.equals(CatalogItemType.FeedParent))
                    holder.titleView.setText(item.getSubtitle());
                else
                    holder.titleView.setText(item.getTitle());
                holder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, currentFontSize * 0.85f);

                ImageLoader.load(item.getImageUrl(), holder.imageView);
                ImageButton addBtn = holder.addButton;
                ImageButton openBtn = holder.openButton;

                // 0: feed not followed yet, 1: feed already followed
                if (item.getFollowState() == 0) {
                    // Not followed: only the add button shows, and tapping the row starts the
                    // rotate-and-subscribe step.
                    openBtn.setVisibility(View.GONE);
                    addBtn.setVisibility(View.VISIBLE);
                    holder.itemView.setOnClickListener(addFeedClickListener);
                    addBtn.setTag(position);
                } else if (item.getFollowState() == 1) {
                    // Followed: only the open button shows, and tapping the row opens the feed's
                    // articles. Follow states other than 0 and 1 change neither the buttons nor
                    // the listener.
                    addBtn.setVisibility(View.GONE);
                    openBtn.setVisibility(View.VISIBLE);
                    holder.itemView.setOnClickListener(openArticleClickListener);
                    openBtn.setTag(position);
                }

                break;
            // Country and other types without a case here only get a title, the one view their
            // default holder looks up.
            default:
                holder.titleView.setText(item.getTitle());
                break;
        }

        // Every listener finds its item through this tag, so it is rewritten on each bind as
        // positions change.
        holder.itemView.setTag(position);
    }

    @Override
    public FeedViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewTypeEnumValue) {

        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View itemView;
        // The int is the ordinal from getItemViewType, turned back into the type that selects both
        // the layout and the holder's lookups.
        CatalogItemType viewType = CatalogItemType.values()[viewTypeEnumValue];

        switch (viewType) {
            case HeaderTitle:
                itemView = inflater.inflate(R.layout.row_feeds_catalog_grid_item_header, viewGroup, false);
                break;
            case FeedParent:
                itemView = inflater.inflate(R.layout.row_feeds_catalog_grid_item_parent, viewGroup, false);
                break;
            case Category:
                itemView = inflater.inflate(R.layout.row_feeds_catalog_grid_item_category, viewGroup, false);
                break;
            // FeedItem, Country and any other type use the layout given to the constructor.
            default:
                itemView = inflater.inflate(defaultLayoutRes, viewGroup, false);
                break;
        }
        return new FeedViewHolder(itemView, viewType);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each item type is its own view type, so a holder is only reused for rows of the type it
        // was built for.
        return items.get(position).getType().ordinal();
    }

    /**
     * Holds one row's views. Only the fields its type uses are looked up and the rest stay null,
     * which works because binding switches on the same type that created the holder.
     */
    public class FeedViewHolder extends RecyclerView.ViewHolder {

        public TextView headerTitleView;
        public TextView titleView;
        public ImageView imageView;
        public ImageButton addButton;
        public ImageButton openButton;
        public TextView moreTitleView;

        public FeedViewHolder(View view, CatalogItemType viewType) {
            super(view);

            switch (viewType) {
                case HeaderTitle:
                    headerTitleView = (TextView) itemView.findViewById(R.id.headerTitle);
                    moreTitleView = (TextView) itemView.findViewById(R.id.moreTitle);
                    break;
                case FeedParent:
                    titleView = (TextView) itemView.findViewById(R.id.title);
                    // Titles start black; of all types, only HeaderTitle rows get the theme's font
                    // color during binding.
                    titleView.setTextColor(Color.BLACK);
                    imageView = (ImageView) itemView.findViewById(R.id.imageView);
                    break;
                case Category:
                    titleView = (TextView) itemView.findViewById(R.id.title);
                    titleView.setTextColor(Color.BLACK);
                    // Category titles are made bold on top of whatever typeface the layout gave
                    // them.
                    titleView.setTypeface(titleView.getTypeface(), Typeface.BOLD);
                    break;
                case FeedItem:
                    titleView = (TextView) itemView.findViewById(R.id.title);
                    titleView.setTextColor(Color.BLACK);
                    imageView = (ImageView) itemView.findViewById(R.id.imageView);
                    addButton = (ImageButton) itemView.findViewById(R.id.add_feed_circular_button);
                    openButton = (ImageButton) itemView.findViewById(R.id.open_feed_button);
                    break;
                default:
                    titleView = (TextView) itemView.findViewById(R.id.title);
                    titleView.setTextColor(Color.BLACK);
                    break;
            }
        }
    }
}
