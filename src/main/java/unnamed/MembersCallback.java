/*
 * Handles the answer to a member-list request and sends it to one of two places. When it has no
 * adapter, the list goes to the screen's viewer strip and the count goes to viewerCount. When it
 * has an adapter, the list goes to that adapter, and the given title and empty views are updated.
 * Failures show a toast only in the sheet case.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.calbetro.probasilive.activity.LiveStreaming;
import com.calbetro.probasilive.network.model.RoomModels;

/**
 * Answer of rooms/{id}/members. Without an adapter it fills the room's viewer strip and count;
 * for the audience sheet it fills the sheet's list, its title (with the total) and empty view.
 */
public final class MembersCallback implements RoomCallback {
    public final LiveStreaming activity;
    public final MemberAdapter adapter;
    public final TextView titleView;
    public final View emptyView;

    public MembersCallback(LiveStreaming activity) {
        this(activity, null, null, null);
    }

    public MembersCallback(LiveStreaming activity, MemberAdapter adapter, TextView titleView, View emptyView) {
        this.activity = activity;
        this.adapter = adapter;
        this.titleView = titleView;
        this.emptyView = emptyView;
    }

    @Override
    public final void onSuccess(Object data) {
        LiveStreaming a = activity;
        // A reply that arrives while the screen is closing touches no views.
        if (a.isClosing()) return;
        RoomModels.MemberListResponse response = (RoomModels.MemberListResponse) data;
        // The count is never below the number of members received. For example, a total of 0 with
        // 3 members gives 3, and null members with a total of 12 gives 12.
        int total = Math.max(response.total, response.members != null ? response.members.size() : 0);
        if (adapter == null) {
            a.viewerAdapter.submit(response.members);
            if (a.viewerCount != null) a.viewerCount.setText(String.valueOf(total));
            return;
        }
        adapter.submit(response.members);
        if (titleView != null) titleView.setText(a.getString(StringResources.audience_title, total));
        if (emptyView != null) emptyView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onError(String message) {
        // Errors for the viewer strip stay silent, so a background refresh raises no toast.
        if (adapter != null) activity.toast(message);
    }
}
