/*
 * Stand-in for the ads server and the catalog server (servers that can't be had here): a small
 * HTTP server on this machine. It answers the daily settings request with the line it is given,
 * serves the catalog file and icons of stubs/catalog, and keeps every request it gets, install
 * and catalog reports with their posted fields. A catalog report must name the app it was tapped
 * in (from) for each item tapped (to), or it is refused.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class StandInServer {
    private final HttpServer server;
    /** Each request as "path query-or-body", in the order they came. */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    /** The settings line: report_type|gold|pop_type. */
    public volatile String settings = "1|0|2";
    /** The folder with catalog.txt and the icons it names. */
    public volatile Path catalogDir = Path.of("stubs/catalog").toAbsolutePath();

    public StandInServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/fruitsmob.php", exchange -> {
            keep(exchange);
            send(exchange, 200, settings.getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/api/install/", exchange -> {
            keep(exchange);
            send(exchange, 200, new byte[0]);
        });
        server.createContext("/catalog/", exchange -> {
            Path file = catalogDir.resolve(exchange.getRequestURI().getPath().substring("/catalog/".length())).normalize();
            boolean found = file.startsWith(catalogDir) && Files.isRegularFile(file);
            keep(exchange);
            send(exchange, found ? 200 : 404, found ? Files.readAllBytes(file) : new byte[0]);
        });
        server.createContext("/catalog/report", exchange -> {
            String report = keep(exchange);
            long from = report.split("&from=", -1).length - 1;
            long to = report.split("&to=", -1).length - 1;
            send(exchange, report.startsWith("source=") && to > 0 && from == to ? 200 : 400, new byte[0]);
        });
        server.start();
    }

    /** The address that the "ads.server.url" and "catalog.server.url" settings take. */
    public String url() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    /** Keeps the request, URL-decoded, and gives back its query or posted body. */
    private String keep(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        String posted = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String seen = URLDecoder.decode(posted.isEmpty() ? (query == null ? "" : query) : posted, StandardCharsets.UTF_8);
        requests.add(exchange.getRequestURI().getPath() + " " + seen);
        return seen;
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = new StandInServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stand-in server at " + server.url());
    }
}
