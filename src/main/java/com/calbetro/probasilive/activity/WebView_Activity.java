/*
 * Shows a web page in an in-app WebView. The address comes either directly from a direct_url extra
 * or from a link_key extra resolved through AppLinkManager. Both paths end the same way: links
 * that isWhatsAppLink recognises go to an external app and the activity finishes. Any other URL
 * loads in the WebView, while a missing key or an empty result shows the error layout. start
 * builds the link_key launch. Retry clicks and the system back action go to WebViewClickListener
 * and BackPressCallback, and page events go to PageChromeClient and AppWebViewClient.
 */
package com.calbetro.probasilive.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.calbetro.probasilive.network.AppLinkManager;

import androidx.activity.EdgeToEdge;

import unnamed.WebViewClickListener;
import unnamed.PageChromeClient;
import unnamed.DispatchHandler;
import unnamed.BackPressCallback;
import unnamed.ResourceIds;
import unnamed.AppWebViewClient;
import unnamed.BaseActivity;
import androidx.core.view.ViewCompat;
import unnamed.ViewIds;
import unnamed.StringResources;

public class WebView_Activity extends BaseActivity {

    public WebView      webView;
    public ProgressBar  progressBar;
    public LinearLayout errorLayout;
    public String       url;
    public static int DEFAULT_FLAG;

    // ✅ WhatsApp link চেনার helper
    public static boolean isWhatsAppLink(String link) {
        if (link == null) return false;
        // Trims and lowercases before matching, so mixed-case or space-padded input still matches.
        // Besides the listed prefixes, a link that contains wa.me/ or api.whatsapp.com anywhere
        // also matches.
        String lower = link.trim().toLowerCase();
        return lower.startsWith("https://wa.me")   ||
                lower.startsWith("http://wa.me")    ||
                lower.startsWith("wa.me")            ||
                lower.contains("wa.me/")             ||
                lower.contains("api.whatsapp.com")   ||
                lower.startsWith("whatsapp://");
    }

    /**
     * Sets only link_key and title, so loadContent takes the key path.
     */
    public static void start(Context context, String linkKey, String title) {
        android.content.Intent intent = new android.content.Intent(context, WebView_Activity.class);
        intent.putExtra("link_key", linkKey);
        intent.putExtra("title",    title);
        context.startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(ResourceIds.activity_web_view);

        View rootView = findViewById(ViewIds.webRootId);
        DispatchHandler insetsListener = new DispatchHandler((byte) 18);
        ViewCompat.setOnApplyWindowInsetsListener(rootView, insetsListener);

        webView      = findViewById(ViewIds.webViewId);
        progressBar  = findViewById(ViewIds.webProgressId);
        errorLayout  = findViewById(ViewIds.webErrorId);
        TextView title  = findViewById(ViewIds.webTitleId);
        ImageView back    = findViewById(ViewIds.webBackId);
        TextView  retry   = findViewById(ViewIds.webRetryId);

        String titleText = getIntent().getStringExtra("title");
        // A missing title extra falls back to the app name.
        title.setText(titleText != null ? titleText : getString(StringResources.app_name));

        // ── WebView settings ──────────────────────────────────────────────
        WebSettings settings = webView.getSettings();
        // JavaScript and DOM storage are on so script-driven pages work. File and content URL
        // access are off, and mixed content is never allowed, so HTTP resources inside an HTTPS
        // page are blocked.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Overview mode with a wide viewport scales pages to the screen width. Built-in zoom keeps
        // pinch zoom while the on-screen zoom buttons stay hidden.
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setAllowFileAccess(false);
        settings.setAllowContentAccess(false);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

        webView.setWebChromeClient(new PageChromeClient(this));

        webView.setWebViewClient(new AppWebViewClient(this, (byte) 1));

        // Called after both clients are set, so even the first load goes through AppWebViewClient
        // and PageChromeClient.
        loadContent();

        // ── Buttons ───────────────────────────────────────────────────────
        back.setOnClickListener(v -> finish());
        retry.setOnClickListener(new WebViewClickListener(this, (byte) 1));

        // ── OnBackPressedDispatcher ───────────────────────────────────────
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, (byte) 7));
    }

    /**
     * direct_url takes precedence over link_key when both are present. A direct_url made only of
     * spaces counts as absent and falls through to the key path.
     */
    public final void loadContent() {
        // ✅ Case 1: direct_url intent এ এসেছে
        String directUrl = getIntent().getStringExtra("direct_url");
        if (directUrl != null && !directUrl.trim().isEmpty()) {
            // url holds the last address loaded or handed to an external app, whichever path set
            // it.
            url = directUrl;
            if (isWhatsAppLink(url)) {
                // ✅ WhatsApp link হলে external app এ খুলবে, WebView এ নয়
                openExternal(url);
                // Finishing right after the hand-off means the WebView never loads this link.
                finish();
            } else {
                webView.loadUrl(url);
            }
            return;
        }

        // ✅ Case 2: link_key intent এ এসেছে
        String linkKey = getIntent().getStringExtra("link_key");
        // With no usable direct URL and no key there is nothing to load.
        if (linkKey == null) { showError(); return; }

        progressBar.setVisibility(android.view.View.VISIBLE);
        // The spinner shows while the key resolves. The lookup result is moved onto the main
        // thread with runOnUiThread, because showLink changes views.
        AppLinkManager.get(this).getOrFetch(linkKey, link -> runOnUiThread(() -> showLink(link)));
    }

    /** Opens the link that the key resolved to; a missing or empty one shows the error layout. */
    public final void showLink(String link) {
        if (link == null || link.isEmpty()) {
            showError();
        } else {
            url = link;
            if (isWhatsAppLink(url)) {
                openExternal(url);
                finish();
            } else {
                webView.loadUrl(url);
            }
        }
    }

    public final void openExternal(String link) {
        try {
            String finalLink = link;
            if (!finalLink.startsWith("http://")    &&
                    !finalLink.startsWith("https://")   &&
                    !finalLink.startsWith("whatsapp://")) {
                finalLink = "https://" + finalLink;
            }
            startActivity(new android.content.Intent(
                    android.content.Intent.ACTION_VIEW,
                    android.net.Uri.parse(finalLink)));
        } catch (Exception ignored) {}
    }

    /**
     * Hides the spinner and the WebView as well, so only the error layout remains visible. Nothing
     * in this method brings them back.
     */
    public final void showError() {
        progressBar.setVisibility(android.view.View.GONE);
        webView.setVisibility(android.view.View.GONE);
        errorLayout.setVisibility(android.view.View.VISIBLE);
    }

    @Override
    public final void onDestroy() {
        // The guard covers a webView that was never found. stopLoading halts any page in progress
        // before destroy releases the WebView, and both run before super.onDestroy.
        if (webView != null) {
            webView.stopLoading();
            webView.destroy();
        }
        super.onDestroy();
    }
}
