package unnamed;

import androidx.activity.OnBackPressedCallback;

import com.calbetro.probasilive.activity.WebView_Activity;

/**
 * Back-press handling of several screens, picked by kind. Only kind 7 (the web screen: back in the
 * page history, else close) is written; the other kinds' owners add theirs.
 */
public final class BackPressCallback extends OnBackPressedCallback {
    public final Object owner;
    public final byte kind;

    public BackPressCallback(Object owner, byte kind) {
        super(true);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        switch (kind) {
            default:
                new WebViewClickListener((WebView_Activity) owner, (byte) 0).onClick(null);
        }
    }
}
