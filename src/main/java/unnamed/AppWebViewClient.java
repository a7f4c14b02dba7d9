/*
 * Page client of the web screen. A WhatsApp link opens outside the app instead of loading in the
 * view. The progress bar hides when a page finishes, and an error on the main frame shows the
 * activity's error layout. The kind is stored, but no method here reads it.
 */
package unnamed;

import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.calbetro.probasilive.activity.WebView_Activity;

/**
 * The web screen's page client (kind 1): WhatsApp links leave the app, a failed main page shows the
 * error layout.
 */
public final class AppWebViewClient extends WebViewClient {
    public final WebView_Activity activity;
    public final byte kind;

    public AppWebViewClient(WebView_Activity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String link = request.getUrl().toString();
        // Returning false lets the WebView load any other link itself.
        if (!WebView_Activity.isWhatsAppLink(link)) return false;
        activity.openExternal(link);
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // Errors for subresources such as images are ignored; only a failed main page switches to
        // the error layout.
        if (request.isForMainFrame()) activity.showError();
    }
}
