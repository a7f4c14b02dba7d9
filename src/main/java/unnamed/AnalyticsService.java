package unnamed;

import android.os.Bundle;
import android.os.IInterface;

import com.google.android.gms.dynamic.IObjectWrapper;

// Stands for the measurement SDK's IAppMeasurementDynamiteService: the calls its queued tasks make on the service.
public interface AnalyticsService {
    void beginAdUnitExposure(String adUnitId, long timestamp);

    void endAdUnitExposure(String adUnitId, long timestamp);

    void clearConditionalUserProperty(String name, String origin, Bundle params);

    void getConditionalUserProperties(String origin, String namePrefix, BundleReceiver receiver);

    void setCurrentScreenByScionActivityInfo(ActivityTaskKey activity, String screenName, String screenClass, long timestamp);

    void logEvent(String name, String origin, Bundle params, boolean fromApp, boolean fromForeground, long timestamp);

    void logEventWithElapsedTime(String name, String origin, Bundle params, boolean fromApp, boolean fromForeground, long timestamp, long elapsedTime);

    void setUserProperty(String origin, String name, IObjectWrapper value, boolean fromApp, long timestamp);

    void setConditionalUserProperty(Bundle property, long timestamp);

    /** callback is the upload-batches callback binder the service calls back once the batches are sent. */
    void retrieveAndUploadBatches(IInterface callback);

    void logHealthData(int level, String message, IObjectWrapper first, IObjectWrapper second, IObjectWrapper third);

    void registerOnMeasurementEventListener(EventListenerProxy listener);
}
