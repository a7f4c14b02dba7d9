/*
 * Routes a support link to its target. A WhatsApp-style link opens in an outside app, and anything
 * else, null included, opens the in-app support page.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.calbetro.probasilive.activity.WebView_Activity;
import com.calbetro.probasilive.network.AppLinkManager;

/**
 * Opens a fetched support link; kind names the owner. Kind 12: the work centre's contact area. A
 * WhatsApp link opens WhatsApp, anything else (or no link) the in-app support page.
 */
public final class LinkResultCallback implements AppLinkManager.LinkCallback {
    public final Activity activity;
    public final byte kind;

    public LinkResultCallback(Activity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onLink(String url) {
        Activity a = activity;
        // Nothing is started for a screen that is going away.
        if (a.isFinishing() || a.isDestroyed()) return;
        if (url != null) {
            String lower = url.trim().toLowerCase();
            // Matching uses the trimmed lower-case form, while the link that is opened keeps its
            // original case.
            if (lower.contains("wa.me") || lower.contains("api.whatsapp.com") || lower.startsWith("whatsapp://")) {
                String waUrl = url.trim();
                if (!waUrl.startsWith("http://") && !waUrl.startsWith("https://") && !waUrl.startsWith("whatsapp://")) {
                    waUrl = "https://" + waUrl;
                }
                try {
                    a.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(waUrl)));
                } catch (Exception e) {
                    Toast.makeText(a, StringResources.something_went_wrong, Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
        WebView_Activity.start(a, "customer_support", a.getString(StringResources.support));
    }
}
