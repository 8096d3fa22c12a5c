/*
 * Binds each WeeklyStats entry to a row showing a week title and four counters: full articles
 * read, speak-aloud uses, word meanings looked up and favourites. Each counter is formatted into a
 * string resource. onCreateViewHolder inflates a row and StatsViewHolder caches its five
 * TextViews, so onBindViewHolder only sets text and reapplies the theme. The list passed to the
 * constructor is stored by reference and read directly by getItemCount and onBindViewHolder.
 */
package roboto.newsreader.userstats;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brinozo.ui.themes.ThemeManager;

import java.util.ArrayList;

import roboto.maxnewsreader.indianews.R;

public class UserStatsAdapter extends RecyclerView.Adapter<UserStatsAdapter.StatsViewHolder> {
    private final ThemeManager theme;
    private ArrayList<WeeklyStats> items;
    private final Context context;

    UserStatsAdapter(Context context, ArrayList<WeeklyStats> items) {
        this.items = items;
        this.context = context;
        // One ThemeManager, built from the constructor's context, is reused for every bind.
        this.theme = new ThemeManager(context);
    }

    @Override
    public void onBindViewHolder(StatsViewHolder holder, int position) {
        WeeklyStats weekStats = items.get(position);
        String title;
        // Only position 0 gets the fixed first-week title. Any later row formats its own
        // getWeekStart and getWeekEnd values into the week title string.
        if (position == 0) title = context.getString(R.string.stats_first_week_title);
        else title = context.getString(R.string.stats_week_title, weekStats.getWeekStart(), weekStats.getWeekEnd());
        holder.weekTitle.setText(title);
        holder.fullArticles.setText(context.getString(R.string.full_articles_read, weekStats.getFullArticlesRead()));
        holder.speakAloud.setText(context.getString(R.string.speak_aloud_feature_used, weekStats.getSpeakAloudCount()));
        holder.wordMeanings.setText(context.getString(R.string.word_meanings_looked_up, weekStats.getWordMeaningsLookedUp()));
        holder.favourites.setText(context.getString(R.string.marked_as_favourites, weekStats.getFavouritesCount()));
        // Applied on every bind, not only at inflation, so each reused row gets the theme again.
        theme.applyTheme(holder.itemView);
    }

    @Override
    public StatsViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.view_user_stats_item, viewGroup, false);
        return new StatsViewHolder(v);
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows, so onBindViewHolder is never called.
        return items.size();
    }

    static class StatsViewHolder extends RecyclerView.ViewHolder {

        /**
         * Looked up once per holder in the constructor and reused across binds.
         */
        TextView weekTitle, fullArticles, speakAloud, wordMeanings, favourites;

        public StatsViewHolder(View itemView) {
            super(itemView);
            weekTitle = (TextView) itemView.findViewById(R.id.stats_week_title);
            fullArticles = (TextView) itemView.findViewById(R.id.full_articles_read);
            speakAloud = (TextView) itemView.findViewById(R.id.speak_aloud_feature_used);
            wordMeanings = (TextView) itemView.findViewById(R.id.word_meanings_looked_up);
            favourites = (TextView) itemView.findViewById(R.id.marked_as_favourites);
        }
    }
}
