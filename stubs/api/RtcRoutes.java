// Stand-in for the media engine's own hosts, which can't be had: device tuning and device reports
// (telemetry host, setting rtc.telemetryBase -> <base>rtc/telemetry), diagnostic uploads (rtc.diagUrl
// -> <base>rtc/diag) and the region route (rtc.routeUrl -> <base>rtc/route). These calls carry no
// app signature; they are kept in the Store's tables rtc_device_reports and rtc_diag, and the device
// tuning served is the last row of rtc_device_config (its "body"), with an ETag.
// Also issues the rooms' RTC join tokens: JWTs whose exp lies api.rtcTtl seconds (3600) ahead.
package stubs.api;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

public final class RtcRoutes {
    static final String DEFAULT_CONFIG = "{\"ttlSeconds\":3600,\"video\":{},\"audio\":{\"keepAlive\":true}}";

    private RtcRoutes() {}

    static void register(HttpServer http, Store st) {
        http.createContext("/rtc/", ex -> {
            try (ex) {
                handle(ex, st);
            } catch (IOException ignored) {
                // the client went away
            }
        });
    }

    private static void handle(HttpExchange ex, Store st) throws IOException {
        String path = ex.getRequestURI().getRawPath().substring("/rtc/".length());
        String method = ex.getRequestMethod().toUpperCase();
        byte[] in = ex.getRequestBody().readAllBytes();
        if ("gzip".equalsIgnoreCase(ex.getRequestHeaders().getFirst("Content-Encoding"))) {
            in = new GZIPInputStream(new ByteArrayInputStream(in)).readAllBytes();
        }
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        synchronized (st) {
            if (method.equals("GET") && path.equals("telemetry/sdk/device-config")) {
                List<Map<String, Object>> rows = st.table("rtc_device_config");
                String body = rows.isEmpty() ? DEFAULT_CONFIG : (String) rows.get(rows.size() - 1).get("body");
                String etag = "\"" + Integer.toHexString(body.hashCode()) + "\"";
                ex.getResponseHeaders().set("ETag", etag);
                if (etag.equals(ex.getRequestHeaders().getFirst("If-None-Match"))) {
                    ex.sendResponseHeaders(304, -1);
                    return;
                }
                reply(ex, 200, body);
            } else if (method.equals("POST") && path.equals("telemetry/sdk/device-report")) {
                st.insert("rtc_device_reports", ApiServer.o("auth", auth, "report", text(in)));
                reply(ex, 200, "{}");
            } else if (method.equals("POST") && path.equals("diag")) {
                st.insert("rtc_diag", ApiServer.o("auth", auth, "report", text(in)));
                reply(ex, 200, "{}");
            } else if (method.equals("POST") && path.equals("route")) {
                JsonObject req = JsonParser.parseString(text(in)).getAsJsonObject();
                if (!req.has("token")) { reply(ex, 400, "{\"error\":\"token missing\"}"); return; }
                String region = System.getProperty("rtc.region", "eu");
                reply(ex, 200, ApiServer.GSON.toJson(ApiServer.o("region", region,
                        "wsUrl", "wss://" + region + ".videoroute.example")));
            } else {
                reply(ex, 404, "{\"error\":\"no such path\"}");
            }
        }
    }

    /** A join token for the RTC stand-in: HS256 JWT with sub, room, publisher and exp. */
    public static String token(String channel, String identity, boolean publisher) {
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        long exp = System.currentTimeMillis() / 1000 + Long.getLong("api.rtcTtl", 3600);
        String head = b64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        String claims = b64.encodeToString(ApiServer.GSON.toJson(ApiServer.o("sub", identity, "exp", exp,
                "video", ApiServer.o("room", channel, "roomJoin", true, "canPublish", publisher))).getBytes(StandardCharsets.UTF_8));
        return head + "." + claims + "." + ApiServer.hmac(head + "." + claims);
    }

    private static String text(byte[] in) { return new String(in, StandardCharsets.UTF_8); }

    private static void reply(HttpExchange ex, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
    }
}
