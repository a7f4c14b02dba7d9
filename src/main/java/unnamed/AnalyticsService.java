package unnamed;

import android.os.Bundle;

// Stands for the measurement SDK's IAppMeasurementDynamiteService: the calls its queued tasks make on the service.
public interface AnalyticsService {
    void beginAdUnitExposure(String adUnitId, long timestamp);

    void endAdUnitExposure(String adUnitId, long timestamp);

    void clearConditionalUserProperty(String name, String origin, Bundle params);

    void getConditionalUserProperties(String origin, String namePrefix, BundleReceiver receiver);

    void setCurrentScreenByScionActivityInfo(ActivityTaskKey activity, String screenName, String screenClass, long timestamp);

    void logEvent(String name, String origin, Bundle params, boolean fromApp, boolean fromForeground, long timestamp);

    void logEventWithElapsedTime(String name, String origin, Bundle params, boolean fromApp, boolean fromForeground, long timestamp, long elapsedTime);
}
