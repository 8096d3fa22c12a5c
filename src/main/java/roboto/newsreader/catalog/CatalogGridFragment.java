/*
 * Base grid for the catalog screens: subclasses supply the entries through buildItems and the
 * group type through getItemType, and this class lays them out in a RecyclerView grid whose column
 * count follows the screen width. Each entry's type decides how many spans it occupies, so headers
 * take a full row and feed tiles are wider than group tiles. The adapter is rebound on every
 * resume.
 */
package roboto.newsreader.catalog;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.share.util.ScreenUtils;

import com.brinozo.ui.base.BaseFragment;

import java.util.ArrayList;

import roboto.maxnewsreader.indianews.R;

public abstract class CatalogGridFragment extends BaseFragment {

    private GridLayoutManager layoutManager;
    private int spanCount;
    private FeedsCatalogAdapter adapter;

    abstract CatalogItemType getItemType();
    abstract ArrayList<CatalogItem> buildItems();

    /**
     * Scales six columns by the ratio of screen width to the base device width, rounds odd counts
     * down to even and never goes below six. For example, a screen 1.5 times the base width gives
     * 9, which is rounded to 8, while any screen narrower than the base gives 6.
     */
    private void updateSpanCount(int orientation) {
        float screenWidth = ScreenUtils.getScreenWidth(getActivity());
        float pWidth = getActivity().getResources().getDimension(R.dimen.base_device_width);
        spanCount = (int) (6f / pWidth * screenWidth);
        if(spanCount % 2 != 0) spanCount--;
        if(spanCount < 6) spanCount = 6;
        // instanceof is false while layoutManager is still null, so a call before onCreateView has
        // assigned it only updates spanCount.
        if(layoutManager instanceof GridLayoutManager) {
            layoutManager.setSpanCount(spanCount);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateSpanCount(newConfig.orientation);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_catalog_home_grid_view, null);
        RecyclerView gridView = view.findViewById(R.id.catalogGridView);

        // Items are built once per view, and getSpanSize indexes this same list, so the span
        // lookup and the adapter always see the same positions.
        final ArrayList<CatalogItem> items = buildItems();
        gridView.setVerticalScrollBarEnabled(true);
        gridView.setHasFixedSize(true);
        gridView.setPadding(0, 0, 0, (int)ScreenUtils.dpToPx(70f));
        gridView.setClipToPadding(false);

        spanCount = 6;

        layoutManager = new GridLayoutManager(getActivity(), spanCount);
        updateSpanCount(getActivity().getResources().getConfiguration().orientation);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                CatalogItemType typeAtPosition = items.get(position).getType();
                switch (typeAtPosition) {
                    case HeaderTitle:
                        return spanCount;
                    case FeedParent:
                        return 1;
                    case FeedItem:
                        // With 6 or 7 columns a feed tile takes 3 spans, so two fit per row at 6;
                        // from 8 columns it takes 4, so three fit per row at 12. Types not listed,
                        // such as Category, take 2.
                        return (spanCount < 8) ? 3 : 4;
                    default:
                        return 2;
                }
            }
        });
        gridView.setLayoutManager(layoutManager);
        gridView.setItemAnimator(new DefaultItemAnimator());

        adapter = new FeedsCatalogAdapter(getActivity(), items, R.layout.row_feeds_catalog_grid_item, getItemType());
        gridView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setTag(R.string.key_theme_apply_background, Boolean.FALSE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only rebinds the existing rows; the item list built in onCreateView is not rebuilt here.
        adapter.notifyDataSetChanged();
    }
}
