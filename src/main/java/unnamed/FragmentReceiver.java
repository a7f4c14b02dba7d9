/*
 * Refreshes its audience fragment on the UI thread when a broadcast arrives.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Kind 3: the audience list's refresh broadcast (ACTION_REFRESH_AUDIENCE) reloads its pages. */
public final class FragmentReceiver extends BroadcastReceiver {
    public final AudienceListFragment fragment;
    public final byte kind;

    public FragmentReceiver(AudienceListFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Every broadcast received leads to the same refresh, whatever the intent carries.
        fragment.refreshOnUiThread();
    }
}
