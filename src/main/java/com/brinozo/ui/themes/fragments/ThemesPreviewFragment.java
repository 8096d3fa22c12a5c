/*
 * Shows every theme in a two-column grid with its preview image and name, dimming all but the
 * current one to half opacity. Each bind reads the theme list from themePresenter afresh. A tap on
 * a row selects that theme and rebinds the whole grid, so the highlight moves.
 */
package com.brinozo.ui.themes.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brinozo.ui.base.BaseFragment;
import com.brinozo.ui.themes.Theme;
import com.brinozo.ui.views.SpacingItemDecoration;

import roboto.maxnewsreader.indianews.R;

/**
 * Lists every theme with its preview image and name; a tap makes it the current theme, which
 * is shown in full, the others dimmed.
 */
public class ThemesPreviewFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recycler = (RecyclerView) inflater.inflate(R.layout.fragment_themes_preview, container, false);
        // With SpacingItemDecoration(8), each item gets 4dp on every side: neighbours sit 8dp
        // apart, and the grid's outer edge gets 4dp.
        recycler.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recycler.addItemDecoration(new SpacingItemDecoration(8));
        recycler.setAdapter(new PreviewAdapter());
        return recycler;
    }

    /**
     * Reads the themes afresh, also on a tap: a theme whose settings changed is a new object in
     * the list.
     */
    private class PreviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.theme_preview_item, parent, false);
            // An anonymous subclass, because RecyclerView.ViewHolder is abstract; the child views
            // are looked up again on each bind.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            Theme theme = themePresenter.getAllThemes().get(position);
            ((ImageView) holder.itemView.findViewById(R.id.theme_preview_image)).setImageResource(theme.getPreviewImageResId());
            ((TextView) holder.itemView.findViewById(R.id.theme_preview_name)).setText(theme.getThemeDefaultName());
            // Themes are compared by id, not by reference, since a theme whose settings changed is
            // a new object.
            boolean current = theme.getThemeId() == themePresenter.getCurrentTheme().getThemeId();
            holder.itemView.setAlpha(current ? 1f : 0.5f);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The holder's current adapter position is read at tap time, so the theme
                    // picked is the one the row shows now.
                    themePresenter.selectTheme(themePresenter.getAllThemes().get(holder.getAdapterPosition()));
                    // Every row is rebound because two rows change opacity: the previously current
                    // theme and the newly selected one.
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return themePresenter.getAllThemes().size();
        }
    }
}
