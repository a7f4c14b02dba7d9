package unnamed;

import retrofit2.Response;

public final class MonitorEndCallback implements ResponseCallback {
    public final RoomListFragment fragment;

    public MonitorEndCallback(RoomListFragment roomListFragment) {
        this.fragment = roomListFragment;
    }

    @Override // unnamed.ResponseCallback
    public final void onFailure(ApiCall call, Throwable throwable) {
        RoomListFragment fragment = this.fragment;
        // The request can finish after the fragment is detached. getString needs an attached
        // context, so nothing is shown then.
        if (fragment.isAdded()) {
            fragment.showToast(fragment.getString(StringResources.monitor_end_failed));
        }
    }

    @Override // unnamed.ResponseCallback
    public final void onResponse(ApiCall call, Response response) {
        RoomListFragment fragment = this.fragment;
        if (!fragment.isAdded()) {
            return;
        }
        // Only a successful response reloads the rooms. A failed response and a network failure
        // show the same toast.
        if (response.isSuccessful()) {
            fragment.showToast(fragment.getString(StringResources.monitor_end_done));
            fragment.loadRooms(true);
        } else {
            fragment.showToast(fragment.getString(StringResources.monitor_end_failed));
        }
    }
}
