// Stand-in for the web pages that the app's link table names (privacy policy, terms, about), served
// unsigned at /pages/<link_key> on this machine. A link in app-config.json given as a path
// ("pages/privacy_policy") is made absolute against this server when it starts.
package stubs.api;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpServer;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public final class PageRoutes {
    static final Map<String, String[]> PAGES = Map.of(
            "privacy_policy", new String[]{"Privacy Policy", "We keep your account, wallet and activity data to run the service and never sell it."},
            "terms_condition", new String[]{"Terms and Conditions", "Be kind, follow the community rules and keep purchases to your own account."},
            "about_us", new String[]{"About Us", "Live video streams, voice rooms, chat and calls with friends."});

    private PageRoutes() {}

    static void register(HttpServer http, Store st) {
        JsonObject links = st.data("app-config").getAsJsonObject().getAsJsonObject("links");
        for (String k : links.keySet()) {
            String v = links.get(k).getAsString();
            if (!v.startsWith("http")) links.add(k, new JsonPrimitive(st.base + v));
        }
        http.createContext("/pages/", ex -> {
            try (ex) {
                String[] page = PAGES.get(ex.getRequestURI().getPath().substring(7));
                byte[] body = (page == null ? "<html><body><h1>Not found</h1></body></html>"
                        : "<html><head><title>" + page[0] + "</title></head><body><h1>" + page[0] + "</h1><p>" + page[1] + "</p></body></html>")
                        .getBytes(StandardCharsets.UTF_8);
                ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
                ex.sendResponseHeaders(page == null ? 404 : 200, body.length);
                ex.getResponseBody().write(body);
            }
        });
    }
}
