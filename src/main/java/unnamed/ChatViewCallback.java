package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.calbetro.probasilive.activity.Chat_Activity;
import com.calbetro.probasilive.network.AppConfigManager;
import com.calbetro.probasilive.network.model.ApiModels;

/**
 * For the chat screen: as insets listener, pads the root for the system bars and lifts view (the
 * bottom bar) above the keyboard; as config callback, shows view (the video call button) while
 * personalCall is on.
 */
public final class ChatViewCallback implements OnApplyWindowInsetsListener, AppConfigManager.Callbacks {
    public final Chat_Activity activity;
    public final View view;

    public ChatViewCallback(Chat_Activity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View root, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        Insets ime = insets.getInsets(WindowInsetsCompat.Type.ime());
        root.setPadding(bars.left, bars.top, bars.right, 0);
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), Math.max(bars.bottom, ime.bottom));
        return WindowInsetsCompat.CONSUMED;
    }

    @Override
    public void onReady(ApiModels.AppConfig cfg) {
        if (activity.isFinishing()) return;
        view.setVisibility(AppConfigManager.get(activity).isFeatureOn("personalCall") ? View.VISIBLE : View.GONE);
    }
}
