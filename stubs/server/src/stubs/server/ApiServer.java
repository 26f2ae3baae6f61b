// Stands in for the app's server (its HTTP API), which can't be had: serves the paths tools.NetCon and NetConWithCache request.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The HTTP side: the app reaches it through the JVM proxy setting (http.proxyHost/http.proxyPort), so the request line
 * carries the absolute URL; the host is ignored and the path (with "//" read as "/") picks the answer in {@link Api}.
 */
public final class ApiServer {

    private final HttpServer server;
    private final Api api;

    private ApiServer(HttpServer server, Api api) {
        this.server = server;
        this.api = api;
    }

    /**
     * Starts on the loopback address; port 0 takes a free port. The seed is read as {@link Api#loadSeed()} says.
     */
    public static ApiServer start(int port) {
        try {
            final Api api = new Api(Api.loadSeed());
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            final ApiServer apiServer = new ApiServer(server, api);
            server.createContext("/", new HttpHandler() {
                @Override
                public void handle(HttpExchange exchange) throws IOException {
                    apiServer.serve(exchange);
                }
            });
            server.start();
            return apiServer;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * The last verification code sent to this phone (what the SMS would carry), or null.
     */
    public String lastCode(String phone) {
        return api.lastCode(phone);
    }

    /**
     * Runs the server alone: {@code java -cp <gson>:<classes> stubs.server.ApiServer [port]} (default 8080).
     */
    public static void main(String[] args) {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("API server on port " + server.port());
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            Api.Req req = new Api.Req();
            String path = exchange.getRequestURI().getPath();
            req.path = path == null ? "" : path.replaceAll("/+", "/").replaceAll("^/|/$", "");
            req.query = parse(exchange.getRequestURI().getRawQuery());
            req.form = parse(new String(readAll(exchange.getRequestBody()), "UTF-8"));
            req.headers = exchange.getRequestHeaders();
            Api.Reply reply = api.handle(req);
            exchange.getResponseHeaders().set("Content-Type", reply.type);
            exchange.sendResponseHeaders(reply.status, reply.body.length);
            OutputStream out = exchange.getResponseBody();
            out.write(reply.body);
            out.close();
        } finally {
            exchange.close();
        }
    }

    /**
     * A query string or form body as name → value; a name given twice keeps its first non-empty value.
     */
    private static Map<String, String> parse(String raw) throws IOException {
        Map<String, String> map = new LinkedHashMap<String, String>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            String old = map.get(name);
            if (old == null || old.isEmpty()) {
                map.put(name, value);
            }
        }
        return map;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
