/*
 * Ties page load progress to the activity's progress bar: shown while progress is below 100 and
 * gone at 100, and shown again whenever a later load reports less.
 */
package unnamed;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.calbetro.probasilive.activity.WebView_Activity;

/** Shows the page's progress bar until the page has loaded. */
public final class PageChromeClient extends WebChromeClient {
    public final WebView_Activity activity;

    public PageChromeClient(WebView_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        activity.progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
    }
}
