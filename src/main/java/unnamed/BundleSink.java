package unnamed;

import android.os.Bundle;

/** Stands for firebase-crashlytics' AnalyticsEventLogger as its copies call it: logs the app-exception event with its params. */
public interface BundleSink {
    void dispatchBundle(Bundle params);
}
