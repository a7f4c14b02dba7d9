/*
 * Reports the result of an end-monitoring request on a RoomListFragment. Nothing happens once the
 * fragment is no longer added. Otherwise a failure or an unsuccessful HTTP status shows the
 * failure toast, while a successful response shows the done toast and reloads the rooms with true.
 */
package unnamed;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class MonitorEndCallback implements Callback {
    public final RoomListFragment fragment;

    public MonitorEndCallback(RoomListFragment roomListFragment) {
        this.fragment = roomListFragment;
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call call, Throwable throwable) {
        RoomListFragment fragment = this.fragment;
        if (fragment.isAdded()) {
            fragment.showToast(fragment.getString(StringResources.monitor_end_failed));
        }
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call call, Response response) {
        RoomListFragment fragment = this.fragment;
        if (!fragment.isAdded()) {
            return;
        }
        if (response.isSuccessful()) {
            fragment.showToast(fragment.getString(StringResources.monitor_end_done));
            fragment.loadRooms(true);
        } else {
            fragment.showToast(fragment.getString(StringResources.monitor_end_failed));
        }
    }
}
