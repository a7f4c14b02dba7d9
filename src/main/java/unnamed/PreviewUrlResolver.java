package unnamed;

import com.calbetro.probasilive.security.NativeKeys;

/** Turns a media path as the server sends it into a URL to load: absolute ones stay, others are files under the server's /uploads/. */
public final class PreviewUrlResolver {
    private PreviewUrlResolver() {}

    public static String resolve(String url) {
        if (url == null || url.trim().isEmpty()) return null;
        String u = url.trim();
        if (u.startsWith("http://") || u.startsWith("https://")) return u;
        String base = NativeKeys.baseUrl();
        if (!base.endsWith("/")) base += "/";
        while (u.startsWith("/")) u = u.substring(1);
        return base + (u.startsWith("uploads/") ? u : "uploads/" + u);
    }
}
