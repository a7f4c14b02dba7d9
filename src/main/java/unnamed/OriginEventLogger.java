package unnamed;

import android.os.Bundle;

import com.google.firebase.analytics.connector.AnalyticsConnector;

/** Stands for firebase-crashlytics' CrashlyticsOriginAnalyticsEventLogger (the role TaggedDelegate kind 11 held for CrashlyticsBridge): logs the app-exception event "_ae" to analytics under the "clx" origin. */
public final class OriginEventLogger implements BundleSink {
    public final AnalyticsConnector connector;

    public OriginEventLogger(AnalyticsConnector connector) {
        this.connector = connector;
    }

    @Override
    public void dispatchBundle(Bundle params) {
        connector.logEvent("clx", "_ae", params);
    }
}
