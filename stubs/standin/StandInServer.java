/*
 * Stand-in for the ads server (a server that can't be had here): a small HTTP server on this
 * machine. It answers the daily settings request with the line it is given and keeps every
 * request it gets, install reports with their posted fields.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class StandInServer {
    private final HttpServer server;
    /** Each request as "path query-or-body", URL-decoded, in the order they came. */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    /** The settings line: report_type|gold|pop_type. */
    public volatile String settings = "1|0|2";

    public StandInServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/fruitsmob.php", exchange -> reply(exchange, 200, settings));
        server.createContext("/api/install/", exchange -> reply(exchange, 200, "ok"));
        server.start();
    }

    /** The address that ServerConfig reads from the "ads.server.url" setting. */
    public String url() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void reply(HttpExchange exchange, int status, String body) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        String posted = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String seen = posted.isEmpty() ? (query == null ? "" : query) : posted;
        requests.add(exchange.getRequestURI().getPath() + " " + URLDecoder.decode(seen, StandardCharsets.UTF_8));
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = new StandInServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stand-in server at " + server.url());
    }
}
