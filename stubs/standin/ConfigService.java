// Stand-in for the config service (not rebuilt): a small HTTP server on 127.0.0.1 that serves the
// server list JSON ServerConfigLoader reads (one server: the stand-in game server), answers the
// push registration and serves the forum and fan pages the app opens (AppConfig's URLs).
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class ConfigService {
	private final HttpServer server;
	private final int gamePort;

	/** Port 0 picks a free one (see getPort); gamePort is the stand-in game server's port. */
	public ConfigService(int port, int gamePort) throws IOException {
		this.gamePort = gamePort;
		server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
		server.createContext("/config", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				reply(exchange, 200, "application/json", config());
			}
		});
		server.createContext("/notify", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				// "1": the registration is stored
				reply(exchange, 200, "text/plain", "1");
			}
		});
		HttpHandler page = new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				reply(exchange, 200, "text/html", "<html><body>" + exchange.getRequestURI().getPath()
						+ "</body></html>");
			}
		};
		server.createContext("/forum", page);
		server.createContext("/page", page);
		server.start();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void close() {
		server.stop(0);
	}

	private String config() {
		try {
			JSONObject gameServer = new JSONObject();
			gameServer.put("id", 1);
			gameServer.put("n", "127.0.0.1:" + gamePort);
			gameServer.put("ip", "127.0.0.1:" + gamePort);
			gameServer.put("st", 0);
			JSONObject viralDes = new JSONObject();
			viralDes.put("invite", "");
			viralDes.put("like", "");
			viralDes.put("share", "");
			viralDes.put("vote", "");
			JSONObject root = new JSONObject();
			root.put("server", new JSONArray().put(gameServer));
			root.put("hotline", "");
			root.put("enable_g1", 0);
			root.put("enable_sms", false);
			root.put("enable_card", false);
			root.put("has_social", 0);
			root.put("viral", 0);
			root.put("viral_des", viralDes);
			root.put("show", 0);
			root.put("ga", 0);
			return root.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private static void reply(HttpExchange exchange, int status, String type, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
		exchange.sendResponseHeaders(status, bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}
}
