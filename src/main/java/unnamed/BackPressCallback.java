package unnamed;

import androidx.activity.OnBackPressedCallback;

import com.calbetro.probasilive.activity.WebView_Activity;

/**
 * Back-press handling of several screens, picked by kind. Kind 5 (the comments screen) closes it,
 * which hands the feed its result; kind 7 (the web screen) goes back in the page history, else
 * closes. The other kinds' owners add theirs.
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
            case 5:
                ((android.app.Activity) owner).finish();
                return;
            default:
                new WebViewClickListener((WebView_Activity) owner, (byte) 0).onClick(null);
        }
    }
}
