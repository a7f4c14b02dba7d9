/*
 * Applies a room admin list response to a LiveStreaming screen. The activity's admins list is
 * rebuilt from the response ids, and the current user's admin flag is recomputed by matching
 * myUserId. Only when that flag flips does it push the new role to the seat board, controls,
 * request count and room, then toast the new status.
 */
package unnamed;

import android.view.View;

import com.calbetro.probasilive.activity.LiveStreaming;
import com.calbetro.probasilive.network.model.RoomModels;

import java.util.Iterator;
import java.util.List;

/**
 * Callback for room admins list.
 */
public final class AdminRoleCallback implements RoomCallback {

    public final LiveStreaming liveStreaming;

    public AdminRoleCallback(LiveStreaming liveStreaming) {
        this.liveStreaming = liveStreaming;
    }

    @Override
    public final void onSuccess(Object response) {
        RoomModels.AdminListResponse adminResponse = (RoomModels.AdminListResponse) response;
        LiveStreaming liveStreaming = this.liveStreaming;
        // A finishing activity gets no updates, so a response arriving after close does nothing.
        if (liveStreaming.isFinishing()) {
            return;
        }
        // The list is replaced, not merged, so admins dropped on the server disappear locally; a
        // null admins field leaves it empty.
        liveStreaming.admins.clear();

        boolean isAdmin = false;

        // Check if current user is in the admin list
        List<RoomModels.RoomMember> admins = adminResponse.admins;
        if (admins != null) {
            Iterator<RoomModels.RoomMember> iterator = admins.iterator();
            while (iterator.hasNext()) {
                RoomModels.RoomMember admin = iterator.next();
                // Entries without an id are neither listed nor matched against the current user.
                if (admin.id == null) {
                    continue;
                }
                liveStreaming.admins.add(admin.id);
                if (admin.id.equals(liveStreaming.myUserId)) {
                    isAdmin = true;
                }
            }
        }

        // Example: already admin and still listed gives true == true, so refreshes repeat no UI
        // work or toast.
        if (isAdmin != liveStreaming.isAdmin) {
            liveStreaming.isAdmin = isAdmin;

            if (liveStreaming.seatBoard != null) {
                liveStreaming.seatBoard.setHost(liveStreaming.canManage());
            }
            liveStreaming.updateControls();

            View musicBtn = liveStreaming.findViewById(ViewIds.musicPlayId);
            if (musicBtn != null) {
                liveStreaming.canManage();
                musicBtn.setVisibility(View.GONE);
            }

            liveStreaming.refreshRequestCount();
            if (liveStreaming.room != null) {
                liveStreaming.room.onRoleChanged();
            }
            String msg;
            if (liveStreaming.isAdmin) {
                msg = liveStreaming.getString(StringResources.you_are_admin);
            } else {
                msg = liveStreaming.getString(StringResources.you_are_not_admin);
            }
            liveStreaming.toast(msg);
        }
    }

    /**
     * Failures are ignored; the previous admin list and role stay in place.
     */
    @Override
    public final void onError(String error) {}
}
