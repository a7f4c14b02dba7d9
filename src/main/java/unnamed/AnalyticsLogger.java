/*
 * Callback for recording a named event with its source, Bundle parameters and a millisecond
 * timestamp.
 */
package unnamed;

import android.os.Bundle;

public interface AnalyticsLogger {
    void logEvent(String event, String source, Bundle params, long timestampMillis);
}
