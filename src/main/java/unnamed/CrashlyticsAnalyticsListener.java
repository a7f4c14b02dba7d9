package unnamed;

import android.os.Bundle;

import com.google.firebase.analytics.connector.AnalyticsConnector;

/** Stands for firebase-crashlytics' CrashlyticsAnalyticsListener (the role Scope2 held for CrashlyticsBridge): an event of origin "clx" goes to the blocking logger, any other to the breadcrumbs. */
public final class CrashlyticsAnalyticsListener implements AnalyticsConnector.AnalyticsConnectorListener {
    public EventReceiver listenerRegistry;
    public EventReceiver bundleSink;

    @Override
    public void onMessageTriggered(int id, Bundle extras) {
        if (extras == null) {
            return;
        }
        String name = extras.getString("name");
        if (name == null) {
            return;
        }
        Bundle params = extras.getBundle("params");
        if (params == null) {
            params = new Bundle();
        }
        EventReceiver receiver = "clx".equals(params.getString("_o")) ? bundleSink : listenerRegistry;
        if (receiver != null) {
            receiver.onEvent(name, params);
        }
    }
}
