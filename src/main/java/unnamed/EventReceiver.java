package unnamed;

import android.os.Bundle;

/** Stands for firebase-crashlytics' AnalyticsEventReceiver: hears each analytics event by name, with its params. */
public interface EventReceiver {
    void onEvent(String name, Bundle params);
}
