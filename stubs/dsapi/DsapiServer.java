// Stand-in: the dsapi daily-English service (http://open.iciba.com/dsapi/) and the picture and voice
// files its days name, which can't be had. A local HTTP server on 127.0.0.1 that Start and the tests
// set as Ion's proxy, so it gets the app's own URLs; its days are in days.json here, newest first.
package dsapi;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class DsapiServer {

	static final File DIR = new File("stubs/dsapi");

	/** The date of the last day asked for, as sent (y-M-d or empty). */
	public static volatile String asked;

	/**
	 * On any free port: /dsapi/?date=y-M-d answers that day (empty or unknown: the newest); any
	 * other path answers the file here named by its last part (day.png, day.mp3).
	 */
	public static HttpServer start() throws IOException {
		Iterable<JsonElement> days = new JsonParser().parse(new FileReader(new File(DIR, "days.json"))).getAsJsonArray();
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			byte[] body = null;
			if (path.equals("/dsapi/")) {
				String query = exchange.getRequestURI().getQuery();
				asked = query == null ? "" : query.substring(query.indexOf('=') + 1);
				JsonElement day = days.iterator().next();
				for (JsonElement d : days) {
					if (d.getAsJsonObject().get("dateline").getAsString().replace("-0", "-").equals(asked)) {
						day = d;
					}
				}
				body = day.toString().getBytes("UTF-8");
				exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
			} else {
				File file = new File(DIR, path.substring(path.lastIndexOf('/') + 1));
				body = file.isFile() ? Files.readAllBytes(file.toPath()) : null;
			}
			exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				if (body != null) {
					out.write(body);
				}
			}
		});
		server.start();
		return server;
	}
}
