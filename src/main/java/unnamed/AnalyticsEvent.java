/*
 * Pairs a string with a Bundle; all behavior comes from CustomTab.
 */
package unnamed;

import android.os.Bundle;

import com.facebook.internal.CustomTab;

public final class AnalyticsEvent extends CustomTab {
    public AnalyticsEvent(String str, Bundle bundle) {
        super(str, bundle);
    }
}
