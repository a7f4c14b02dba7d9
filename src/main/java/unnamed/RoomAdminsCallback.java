/*
 * Rebuilds the live room's admin id list from a room admins response; an error leaves the current
 * list as it is.
 */
package unnamed;

import com.calbetro.probasilive.activity.LiveStreaming;
import com.calbetro.probasilive.network.model.RoomModels;

import java.util.List;

public final class RoomAdminsCallback implements RoomCallback {
    public final LiveStreaming activity;

    @Override // unnamed.RoomCallback
    public final void onSuccess(Object body) {
        RoomModels.AdminListResponse adminListResponse = (RoomModels.AdminListResponse) body;
        LiveStreaming liveStreaming = this.activity;
        // Clearing first makes each answer replace the previous set rather than add to it, so a
        // null admins list leaves the room with none.
        liveStreaming.admins.clear();
        List<RoomModels.RoomMember> list = adminListResponse.admins;
        if (list != null) {
            for (RoomModels.RoomMember roomMember : list) {
                String id = roomMember.id;
                // Members without an id are skipped.
                if (id != null) {
                    liveStreaming.admins.add(id);
                }
            }
        }
    }

    public RoomAdminsCallback(LiveStreaming liveStreaming) {
        this.activity = liveStreaming;
    }

    @Override // unnamed.RoomCallback
    public final void onError(String message) {
    }
}
