package unnamed;

import android.os.Bundle;

/**
 * Passes the name and bundle unchanged to the parent holder.
 */
public final class AnalyticsEvent extends LibraryMultiTypeHolder2 {
    public AnalyticsEvent(String str, Bundle bundle) {
        super(str, bundle);
    }
}
