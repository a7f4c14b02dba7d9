/*
 * Callback that receives a string together with a Bundle for each event.
 */
package unnamed;

import android.os.Bundle;

public interface BundleEventListener {
    void onEvent(String str, Bundle bundle);
}
