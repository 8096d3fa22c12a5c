package roboto.newsreader;

import android.content.Context;
import android.net.Uri;

import androidx.loader.content.AsyncTaskLoader;
import androidx.preference.PreferenceManager;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import roboto.maxnewsreader.indianews.R;

/**
 * Asks the feed search service for feeds matching the keywords. The service address is the
 * setting "feedsearch.url" (by default the string feed_search_service_url); the keywords come
 * form-encoded, a topic search starting with '#'. Each result holds title, feedId ("FeedUrl: "
 * and the feed's url), website and description. The result is null when the search failed.
 */
public class SearchFeedsLoader extends AsyncTaskLoader<ArrayList<HashMap<String, String>>> {
    private final String query;

    public SearchFeedsLoader(Context context, String query) {
        super(context);
        this.query = query;
    }

    @Override
    public ArrayList<HashMap<String, String>> loadInBackground() {
        String service = PreferenceManager.getDefaultSharedPreferences(getContext())
                .getString("feedsearch.url", getContext().getString(R.string.feed_search_service_url));
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(service + "?query=" + Uri.encode(query)).openConnection();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) body.write(buffer, 0, n);
            } finally {
                connection.disconnect();
            }
            JSONArray results = new JSONObject(body.toString("UTF-8")).getJSONArray("results");
            ArrayList<HashMap<String, String>> list = new ArrayList<>();
            for (int i = 0; i < results.length(); i++) {
                JSONObject result = results.getJSONObject(i);
                HashMap<String, String> map = new HashMap<>();
                map.put("title", result.optString("title"));
                map.put("feedId", "FeedUrl: " + result.getString("feedId"));
                map.put("website", result.optString("website"));
                map.put("description", result.optString("description"));
                list.add(map);
            }
            return list;
        } catch (Exception e) {
            return null;
        }
    }
}
