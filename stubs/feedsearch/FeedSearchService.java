// Stand-in for the feed search service that SearchFeedsLoader asks (no such service can be reached
// here). It serves GET /search?query=... on 127.0.0.1 and searches the feeds it is given (those of
// feedserver.FeedServer): each search fetches them and matches the words of the query against each
// feed's title and description. The query is form-encoded keywords; a topic query is "#" and the
// keywords, then optional context after a space (the app adds " google news"), which is ignored.
// Answer: {"results":[{"title","feedId" (the feed's url),"website","description"}]}.
package feedsearch;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.parser.Parser;

public class FeedSearchService {

    /** Starts the service on 127.0.0.1:port (0 = any free port); stop it with stop(0). */
    public static HttpServer start(int port, List<String> feedUrls) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/search", exchange -> {
            String raw = exchange.getRequestURI().getRawQuery();
            String query = "";
            for (String param : raw == null ? new String[0] : raw.split("&")) {
                if (param.startsWith("query=")) query = URLDecoder.decode(param.substring(6), "UTF-8");
            }
            byte[] body = new Gson().toJson(Map.of("results", search(query, feedUrls))).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    static List<Map<String, String>> search(String query, List<String> feedUrls) throws IOException {
        if (query.startsWith("#")) query = query.substring(1).split(" ")[0];
        String[] words = URLDecoder.decode(query, "UTF-8").toLowerCase(Locale.ROOT).trim().split("\\s+");
        List<Map<String, String>> results = new ArrayList<>();
        if (words[0].isEmpty()) return results;
        for (String feedUrl : feedUrls) {
            Document feed;
            try (InputStream in = new URL(feedUrl).openStream()) {
                feed = Jsoup.parse(new String(in.readAllBytes(), StandardCharsets.UTF_8), feedUrl, Parser.xmlParser());
            }
            String title = text(feed.selectFirst("channel > title, feed > title"));
            String description = text(feed.selectFirst("channel > description, feed > subtitle"));
            Element link = feed.selectFirst("channel > link, feed > link[rel=alternate], feed > link:not([rel])");
            String website = link == null ? "" : link.hasAttr("href") ? link.attr("href") : link.text();
            String searched = (title + " " + description).toLowerCase(Locale.ROOT);
            boolean all = true;
            for (String word : words) all &= searched.contains(word);
            if (all) {
                Map<String, String> result = new LinkedHashMap<>();
                result.put("title", title);
                result.put("feedId", feedUrl);
                result.put("website", website);
                result.put("description", description);
                results.add(result);
            }
        }
        return results;
    }

    private static String text(Element element) {
        return element == null ? "" : element.text();
    }

    /** Usage: FeedSearchService port feedUrl... */
    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), List.of(args).subList(1, args.length));
        System.out.println("feed search: http://127.0.0.1:" + args[0] + "/search");
    }
}
