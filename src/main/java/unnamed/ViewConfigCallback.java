package unnamed;

import android.app.Activity;
import android.view.View;

import com.calbetro.probasilive.network.AppConfigManager;
import com.calbetro.probasilive.network.model.ApiModels;

/** A fresh app config shows or hides a view by a feature switch; kind 3 is the personal video call. */
public final class ViewConfigCallback implements AppConfigManager.Callbacks {
    public final Activity activity;
    public final View view;
    public final byte kind;

    public ViewConfigCallback(Activity activity, View view, byte kind) {
        this.activity = activity;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onReady(ApiModels.AppConfig cfg) {
        if (activity.isFinishing() || activity.isDestroyed()) return;
        view.setVisibility(AppConfigManager.get(activity).isFeatureOn("personalCall") ? View.VISIBLE : View.GONE);
    }
}
