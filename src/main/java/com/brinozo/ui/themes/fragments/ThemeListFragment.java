/*
 * Base screen that shows entry lists in the layout chosen by the current theme. onCreate makes the
 * ThemeManager, and onCreateView inflates the theme's layout and wires up a horizontal grid, a
 * vertical grid or a plain ListView. Subclasses later hand over their adapter through bindAdapter.
 * The grid's span count is recomputed from the screen size when the view is created and on each
 * configuration change. Scrolling either recycler shows or hides the host's top and bottom bars,
 * which is why onAttach requires the context to implement TopBottomBars.
 */
package com.brinozo.ui.themes.fragments;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.share.TopBottomBars;
import app.share.util.ScreenUtils;

import com.brinozo.ui.base.BaseFragment;
import com.brinozo.ui.themes.Theme;
import com.brinozo.ui.themes.ThemeManager;
import com.brinozo.ui.themes.ViewLayoutType;
import com.brinozo.ui.views.SpacingItemDecoration;

import roboto.maxnewsreader.indianews.R;
import roboto.newsreader.entries.EntryListActions;

public abstract class ThemeListFragment extends BaseFragment
		implements AdapterView.OnItemClickListener
{
	private static final String TAG = ThemeListFragment.class.getSimpleName();
	protected GridLayoutManager layoutManager;
	protected RecyclerView verticalRecycler;
	protected RecyclerView horizontalRecycler;
	protected ThemeManager themeManager;
	private TopBottomBars callbacks;
	private ListView listView;
	/**
	 * Remembers the direction of the last scroll step. When a fling settles or the list comes to
	 * rest, it hides the bars after a downward scroll and shows them otherwise; while the user
	 * drags, it does nothing.
	 */
	private RecyclerView.OnScrollListener scrollListener
			= new RecyclerView.OnScrollListener()
	{
		boolean scrollingDown;

		@Override
		public void onScrollStateChanged(RecyclerView recyclerView,
				int newState)
		{
			super.onScrollStateChanged(recyclerView, newState);
			switch (newState) {
				case RecyclerView.SCROLL_STATE_SETTLING:
					if (!scrollingDown) {
						callbacks.showTopBottomBars();
					} else {
						callbacks.hideTopBottomBars();
					}
					break;
				case RecyclerView.SCROLL_STATE_DRAGGING:
					break;
				case RecyclerView.SCROLL_STATE_IDLE:
					if (!scrollingDown) {
						callbacks.showTopBottomBars();
					} else {
						callbacks.hideTopBottomBars();
					}
					break;
			}
		}

		// Only the sign of the latest dy is kept, so a small upward nudge after a long downward
		// scroll counts as up, and a dy of 0 also counts as up.
		@Override
		public final void onScrolled(RecyclerView recyclerView, int dx, int dy)
		{
			// means scrolling down
			scrollingDown = dy > 0;
		}
	};

	/**
	 * Span count means rows for the horizontal gallery and columns for the vertical grids. It is
	 * worked out from the screen size in pixels and the theme's layout type.
	 */
	private void updateSpanCount(int newOrientation)
	{
		float width = ScreenUtils.getScreenWidth(getActivity());
		float height = ScreenUtils.getScreenHeight(getActivity());
		// Layout types that no case handles keep a single span.
		int spanCount = 1;
		switch (themeManager.getCurrentTheme().getViewLayoutType()) {
			case HORIZONTAL_CARDS_GALLERY:
				spanCount = (int) (width / getActivity().getResources()
						.getDimension(R.dimen.gallery_card_size));
				break;
			case VERTICAL_MINI_CARDS_LIST:
				// Example: on a 1080 x 1920 px screen with a 20 px margin, the shorter side 1080
				// minus 40 gives 1040, halved to a 520 px card, and 1920 / 520 truncates to 3
				// spans.
				float space = height < width ? height : width;
				float cardSize = (space
						- 2 * getActivity().getResources().getDimension(
						R.dimen.mini_card_margin)) / 2;
				spanCount = (int) (height / cardSize);
				// The mini-card grid never drops below 2 spans, whatever the orientation.
				spanCount = spanCount < 2 ? 2 : spanCount;
				break;
			case VERTICAL_LIST:
			case VERTICAL_CARDS_LIST:
				// Example: a 1920 px height with a 400 px item gives 4 spans; in landscape, a
				// result of 0 or 1 is raised to 2.
				spanCount = (int) (height / getActivity().getResources()
						.getDimension(
								R.dimen.list_item_size));
				if (newOrientation == Configuration.ORIENTATION_LANDSCAPE
						&& spanCount < 2) {
					spanCount = 2;
				}
				break;

			default:
				break;
		}
		// layoutManager stays null for the ListView layout, and it is also null if a configuration
		// change arrives before onCreateView.
		if (layoutManager != null)
			layoutManager.setSpanCount(spanCount);
	}

	/**
	 * For recycler layouts the adapter must also be a RecyclerView.Adapter, for the ListView a
	 * ListAdapter, or the cast throws.
	 * Each call adds the scroll listener again.
	 */
	protected void bindAdapter(EntryListActions adapter)
	{
		// Must run after onCreateView, because the field matching the theme's layout type is set
		// only there; the other two fields remain null.
		switch (themeManager.getCurrentTheme().getViewLayoutType()) {
			case HORIZONTAL_CARDS_GALLERY:
				horizontalRecycler.setAdapter((RecyclerView.Adapter) adapter);
				horizontalRecycler.addOnScrollListener(scrollListener);
				break;
			case VERTICAL_MINI_CARDS_LIST:
			case VERTICAL_LIST:
			case VERTICAL_CARDS_LIST:
				verticalRecycler.setAdapter((RecyclerView.Adapter) adapter);
				verticalRecycler.addOnScrollListener(scrollListener);
				break;
			default:
				listView.setAdapter((ListAdapter) adapter);
				break;
		}
	}

	@Override
	public void onAttach(Context context)
	{
		super.onAttach(context);
		// Failing at attach time means the scroll listener can later call the bars without
		// checking.
		try {
			callbacks = (TopBottomBars)context;
		} catch (ClassCastException e) {
			throw new ClassCastException(
					context.toString() + " must implement OnHeadlineSelectedListener");
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
		updateSpanCount(newConfig.orientation);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// The manager is created before the base class's onCreate runs, so it exists for
		// onCreateView and onConfigurationChanged.
		themeManager = new ThemeManager(this);
		themeManager.setEnabled(true);
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		super.onCreateView(inflater, container, savedInstanceState);

		Theme theme = themeManager.getCurrentTheme();
		// The theme supplies the whole layout, which must contain recycler_view for the three
		// recycler types and list_view for any other type.
		View view = inflater.inflate(
				theme.getEntryLayoutResId(), container, false);
		switch (theme.getViewLayoutType()) {
			case HORIZONTAL_CARDS_GALLERY:
				horizontalRecycler = view.findViewById(R.id.recycler_view);
				horizontalRecycler.setHorizontalScrollBarEnabled(true);
				horizontalRecycler.addItemDecoration(
						new SpacingItemDecoration(8));
				horizontalRecycler.setHasFixedSize(true);
				// Starts with 2 rows; updateSpanCount replaces this right away with a count based
				// on the screen width.
				layoutManager = new GridLayoutManager(getActivity(), 2,
						GridLayoutManager.HORIZONTAL, false);
				horizontalRecycler.setPadding(0, 0, 0, (int) ScreenUtils.dpToPx(55));
				updateSpanCount(
						getActivity().getResources().getConfiguration().orientation);
				horizontalRecycler.setLayoutManager(layoutManager);
				horizontalRecycler.setItemAnimator(
						new androidx.recyclerview.widget.DefaultItemAnimator());
				break;
			case VERTICAL_MINI_CARDS_LIST:
			case VERTICAL_LIST:
			case VERTICAL_CARDS_LIST:
				verticalRecycler = view.findViewById(R.id.recycler_view);
				verticalRecycler.setVerticalScrollBarEnabled(true);
				verticalRecycler.setHasFixedSize(true);
				// The padding is converted from dp to px. With clipToPadding turned off, items
				// scroll through the padded band instead of being cut off at its edge.
				verticalRecycler.setPadding((int) ScreenUtils.dpToPx(5), (int) ScreenUtils.dpToPx(5),
						((int) ScreenUtils.dpToPx(5)), (int) ScreenUtils.dpToPx(70));
				verticalRecycler.setClipToPadding(false);
				// Vertical grid starting with one span. Unless a target scroll position is set, it lays out one
				// screen width of extra space beyond the visible area.
				layoutManager = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false)
				{
					@Override
					protected int getExtraLayoutSpace(RecyclerView.State state)
					{
						if (state.hasTargetScrollPosition()) {
							return super.getExtraLayoutSpace(state);
						} else
							return ScreenUtils.getScreenWidth(getActivity());
					}
				};
				updateSpanCount(
						getActivity().getResources().getConfiguration().orientation);
				verticalRecycler.setLayoutManager(layoutManager);
				verticalRecycler.setItemAnimator(
						new androidx.recyclerview.widget.DefaultItemAnimator());
				break;
			default:
				listView = view.findViewById(R.id.list_view);
				listView.setOnItemClickListener(this);
				break;
		}
		// For VERTICAL_LIST this replaces the padding set in the switch above, leaving only the 70
		// dp bottom padding.
		if (theme.getViewLayoutType() == ViewLayoutType.VERTICAL_LIST) {
			verticalRecycler.setPadding((int) ScreenUtils.dpToPx(0), (int) ScreenUtils.dpToPx(0),
					(int) ScreenUtils.dpToPx(0), (int) ScreenUtils.dpToPx(70));
			verticalRecycler.setClipToPadding(false);
		}
		return view;
	}

	@Override
	public void onStart()
	{
		boolean hideBottomBar = false;
		// The flag is stored as a view tag keyed by a string resource id, set before the base
		// onStart runs, and is always false here.
		getView().setTag(R.string.hide_bottom_bar, hideBottomBar);
		super.onStart();
		getView().setBackgroundColor(Color.TRANSPARENT);
	}
}
