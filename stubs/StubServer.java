/*
 * Stand-in for the servers that the app calls: the iTunes chart feeds with their artwork and
 * previews, and the YouTube Data API v2 search feed. Run it as
 *     java stubs/StubServer.java PORT DATA_DIR
 * and start the app's JVM with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT, so that the app's
 * fixed URLs reach it unchanged.
 * GET http://HOST/PATH answers the file DATA_DIR/HOST/PATH (404 when there is none).
 * GET http://gdata.youtube.com/feeds/api/videos?q=WORDS answers, as a GData Atom feed, the lines of
 * DATA_DIR/videos.txt (tab-separated: id, title, author, seconds, views, thumbnail URL) that hold
 * every word of q, case aside.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;

public final class StubServer {

	private StubServer() {
	}

	public static void main(String[] args) throws IOException {
		HttpServer server = start(Integer.parseInt(args[0]), Paths.get(args[1]));
		System.out.println("Serving " + args[1] + " on 127.0.0.1:" + server.getAddress().getPort());
	}

	/** Serves dataDir on the loopback address; port 0 takes a free one. */
	public static HttpServer start(int port, Path dataDir) throws IOException {
		Path data = dataDir.toAbsolutePath().normalize();
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", exchange -> {
			try {
				answer(exchange, data);
			} finally {
				exchange.close();
			}
		});
		server.setExecutor(Executors.newCachedThreadPool());
		server.start();
		return server;
	}

	private static void answer(HttpExchange exchange, Path data) throws IOException {
		URI uri = exchange.getRequestURI();
		// Through a proxy the request names its host; asked directly, the Host header does.
		String host = uri.getHost() != null ? uri.getHost()
				: exchange.getRequestHeaders().getFirst("Host").replaceFirst(":\\d+$", "");
		byte[] body;
		String type;
		if (host.equals("gdata.youtube.com") && uri.getPath().equals("/feeds/api/videos")) {
			// Only q is read in this stub, so max-results and start-index are ignored and every
			// match comes back in one feed, unlike the GData API, which paged results (25 by
			// default).
			body = search(data.resolve("videos.txt"), parameter(uri.getRawQuery(), "q")).getBytes(StandardCharsets.UTF_8);
			type = "application/atom+xml; charset=UTF-8";
		} else {
			Path file = data.resolve(host + uri.getPath()).normalize();
			if (!file.startsWith(data) || !Files.isRegularFile(file)) {
				exchange.sendResponseHeaders(404, -1);
				return;
			}
			body = Files.readAllBytes(file);
			type = URLConnection.guessContentTypeFromName(file.toString());
		}
		exchange.getResponseHeaders().set("Content-Type", type != null ? type : "application/octet-stream");
		exchange.sendResponseHeaders(200, body.length);
		exchange.getResponseBody().write(body);
	}

	private static String parameter(String rawQuery, String name) {
		if (rawQuery != null) {
			for (String pair : rawQuery.split("&")) {
				if (pair.startsWith(name + "=")) {
					return URLDecoder.decode(pair.substring(name.length() + 1), StandardCharsets.UTF_8);
				}
			}
		}
		return "";
	}

	/** The feed of the videos whose line holds every word of query. */
	private static String search(Path videos, String query) throws IOException {
		List<String[]> found = new ArrayList<>();
		for (String line : Files.readAllLines(videos, StandardCharsets.UTF_8)) {
			String text = line.toLowerCase(Locale.ROOT);
			boolean all = !line.isBlank();
			for (String word : query.toLowerCase(Locale.ROOT).split("\\s+")) {
				all &= text.contains(word);
			}
			if (all) {
				found.add(line.split("\t"));
			}
		}
		StringBuilder feed = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
				+ "<feed xmlns=\"http://www.w3.org/2005/Atom\" xmlns:media=\"http://search.yahoo.com/mrss/\""
				+ " xmlns:openSearch=\"http://a9.com/-/spec/opensearch/1.1/\" xmlns:yt=\"http://gdata.youtube.com/schemas/2007\">\n"
				+ "<title>YouTube Videos matching query: " + xml(query) + "</title>\n"
				+ "<openSearch:totalResults>" + found.size() + "</openSearch:totalResults>\n");
		for (String[] v : found) {
			String id = xml(v[0]);
			// Every entry has favoriteCount 0 and a single 120 by 90 thumbnail in this stub,
			// whereas the GData feed gave each video's real count and listed several thumbnails.
			feed.append("<entry>\n<id>tag:youtube.com,2008:video:").append(id).append("</id>\n")
					.append("<title>").append(xml(v[1])).append("</title>\n")
					.append("<link rel=\"alternate\" type=\"text/html\" href=\"http://www.youtube.com/watch?v=").append(id)
					.append("&amp;feature=youtube_gdata\"/>\n")
					.append("<author><name>").append(xml(v[2])).append("</name></author>\n")
					.append("<media:group>\n<media:thumbnail url=\"").append(xml(v[5])).append("\" height=\"90\" width=\"120\"/>\n")
					.append("<yt:duration seconds=\"").append(xml(v[3])).append("\"/>\n")
					.append("<yt:videoid>").append(id).append("</yt:videoid>\n</media:group>\n")
					.append("<yt:statistics favoriteCount=\"0\" viewCount=\"").append(xml(v[4])).append("\"/>\n</entry>\n");
		}
		return feed.append("</feed>\n").toString();
	}

	private static String xml(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
