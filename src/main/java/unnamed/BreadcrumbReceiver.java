package unnamed;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

/** Stands for firebase-crashlytics' BreadcrumbAnalyticsEventReceiver (the role BottomSheetState held for CrashlyticsBridge): each event becomes a "$A$:" breadcrumb of its name and params as JSON. */
public final class BreadcrumbReceiver implements BreadcrumbSource, EventReceiver {
    public AnalyticsListener handler;

    @Override
    public void addListener(AnalyticsListener listener) {
        this.handler = listener;
    }

    @Override
    public void onEvent(String name, Bundle params) {
        AnalyticsListener current = handler;
        if (current == null) {
            return;
        }
        try {
            JSONObject parameters = new JSONObject();
            for (String key : params.keySet()) {
                parameters.put(key, params.get(key));
            }
            JSONObject event = new JSONObject();
            event.put("name", name);
            event.put("parameters", parameters);
            current.handleBreadcrumb("$A$:" + event);
        } catch (JSONException e) {
            android.util.Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", e);
        }
    }
}
