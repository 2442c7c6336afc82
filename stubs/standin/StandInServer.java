// Stand-in for the two servers that the app calls and that can't be had here: the current-matches
// feed and the video search API, served on a free loopback port from the data files that it is
// given (read again on each request). serve() also sets the JVM, not the app, to send every http
// and https URL to it, keeping path and query, so the app's fixed URLs reach it. The tests and
// AppStart use it; the app does not.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLStreamHandler;
import java.net.URLStreamHandlerFactory;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public final class StandInServer {

    /** Starts the server and the redirect, once per JVM: later calls change nothing. */
    public static synchronized void serve(final File matchFeed, final File catalogue) throws IOException {
        if (System.getProperty("standin.port") != null) {
            return;
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String path = exchange.getRequestURI().getPath();
                int status = 404;
                String body = "{\"error\":{\"code\":404,\"message\":\"Not Found\"}}";
                if (path.equals("/cbzandroid/2.0/currentmatches.json")) {
                    status = 200;
                    body = read(matchFeed);
                } else if (path.equals("/youtube/v3/search")) {
                    String items = search(read(catalogue), exchange.getRequestURI().getRawQuery());
                    status = items == null ? 400 : 200;
                    body = items == null ? "{\"error\":{\"code\":400,\"message\":\"Invalid relatedToVideoId\"}}" : items;
                }
                byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(status, bytes.length);
                exchange.getResponseBody().write(bytes);
                exchange.close();
            }
        });
        server.start();

        // Made before the factory is set, so it keeps the JVM's own http handler.
        final URL base = new URL("http://127.0.0.1:" + server.getAddress().getPort() + "/");
        URL.setURLStreamHandlerFactory(new URLStreamHandlerFactory() {
            @Override
            public URLStreamHandler createURLStreamHandler(String protocol) {
                if (!protocol.equals("http") && !protocol.equals("https")) {
                    return null;
                }
                return new URLStreamHandler() {
                    @Override
                    protected URLConnection openConnection(URL url) throws IOException {
                        return new URL(base, url.getFile()).openConnection();
                    }
                };
            }
        });
        System.setProperty("standin.port", String.valueOf(server.getAddress().getPort()));
    }

    /**
     * The catalogue's videos other than relatedToVideoId, at most maxResults of them, as the API's
     * {"items":[…]}; null where relatedToVideoId is not in the catalogue.
     */
    static String search(String catalogue, String query) throws IOException {
        Map<String, String> params = new HashMap<String, String>();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] parts = pair.split("=", 2);
            params.put(parts[0], parts.length > 1 ? URLDecoder.decode(parts[1], "UTF-8") : "");
        }
        String related = params.get("relatedToVideoId");
        int maxResults = params.containsKey("maxResults") ? Integer.parseInt(params.get("maxResults")) : 5;
        try {
            JSONArray videos = new JSONArray(catalogue);
            JSONArray items = new JSONArray();
            boolean known = false;
            for (int i = 0; i < videos.length(); i++) {
                JSONObject video = videos.getJSONObject(i);
                if (video.getJSONObject("id").getString("videoId").equals(related)) {
                    known = true;
                } else if (items.length() < maxResults) {
                    items.put(video);
                }
            }
            return known ? new JSONObject().put("items", items).toString() : null;
        } catch (JSONException e) {
            throw new IOException("bad catalogue", e);
        }
    }

    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }
}
