/*
 * Click handler for a web page screen whose behaviour depends on action: 0 acts as back and any
 * other value as retry.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;

import com.calbetro.probasilive.activity.WebView_Activity;

public final class WebViewClickListener implements View.OnClickListener {
    public final byte action;
    public final WebView_Activity activity;

    public WebViewClickListener(WebView_Activity webView_Activity, byte action2) {
        this.action = action2;
        this.activity = webView_Activity;
    }

    @Override
    public final void onClick(View view) {
        byte b = this.action;
        WebView_Activity webView_Activity = this.activity;
        switch (b) {
            case 0:
                WebView webView = webView_Activity.webView;
                // Back moves through the WebView history while there is any; with no WebView or no
                // history it finishes the activity.
                if (webView != null && webView.canGoBack()) {
                    webView_Activity.webView.goBack();
                    return;
                } else {
                    webView_Activity.finish();
                    return;
                }
            default:
                // Retry hides the error layout and shows the WebView. It loads content from
                // scratch when the url is null or empty, and otherwise reloads the current page.
                webView_Activity.errorLayout.setVisibility(View.GONE);
                webView_Activity.webView.setVisibility(View.VISIBLE);
                if (webView_Activity.url == null || webView_Activity.url.isEmpty()) {
                    webView_Activity.loadContent();
                } else {
                    webView_Activity.webView.reload();
                }
                return;
        }
    }
}
