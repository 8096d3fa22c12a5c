// Stand-in for the news sites' feed servers, for runs and tests on this machine: serves the files
// of a folder (RSS and Atom feeds, article pages) over HTTP on 127.0.0.1 only.
package feedserver;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

public final class FeedServer {

    private FeedServer() {
    }

    /** Serves dir on 127.0.0.1:port (0: any free port); a missing file answers 404. */
    public static HttpServer start(File dir, int port) throws IOException {
        Path root = dir.toPath().toAbsolutePath().normalize();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            Path file = root.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
            byte[] body = file.startsWith(root) && Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
            String name = file.toString();
            exchange.getResponseHeaders().set("Content-Type", name.endsWith(".html") || name.endsWith(".htm") ? "text/html; charset=utf-8"
                    : name.endsWith(".atom") ? "application/atom+xml" : name.endsWith(".rss") ? "application/rss+xml" : "application/xml");
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            exchange.close();
        });
        server.start();
        return server;
    }

    /** The URLs of the feeds (*.xml, *.rss, *.atom files) under dir, as the server serves them. */
    public static List<String> feedUrls(HttpServer server, File dir) throws IOException {
        Path root = dir.toPath().toAbsolutePath().normalize();
        List<String> urls = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            files.filter(f -> f.toString().matches(".*\\.(xml|rss|atom)$")).sorted().forEach(f ->
                    urls.add("http://127.0.0.1:" + server.getAddress().getPort() + "/" + root.relativize(f).toString().replace(File.separatorChar, '/')));
        }
        return urls;
    }

    /** Arguments: folder [port, default 8080]. Prints the feed URLs and serves until stopped. */
    public static void main(String[] args) throws IOException {
        File dir = new File(args[0]);
        HttpServer server = start(dir, args.length > 1 ? Integer.parseInt(args[1]) : 8080);
        for (String url : feedUrls(server, dir)) {
            System.out.println(url);
        }
    }
}
