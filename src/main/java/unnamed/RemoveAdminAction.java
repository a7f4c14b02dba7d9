package unnamed;

import com.calbetro.probasilive.activity.LiveStreaming;
import com.calbetro.probasilive.network.model.RoomModels;

/** Takes a member off the live room's admins once the host has confirmed it on the views sheet's admins tab; the room's admins and the tab then update (LiveStreaming.setAdmin). */
public final class RemoveAdminAction implements Runnable {
    public final MemberListSheet panel;
    public final RoomModels.RoomMember member;

    public RemoveAdminAction(MemberListSheet panel, RoomModels.RoomMember member) {
        this.panel = panel;
        this.member = member;
    }

    @Override
    public final void run() {
        LiveStreaming streaming = panel.streaming;
        if (streaming.roomId == null || member.id == null) return;
        ChatRelay relay = streaming.relay;
        relay.enqueue(relay.service.removeAdmin(streaming.roomId, new RoomModels.KickMemberRequest(member.id)), new RoomCallback() {
            @Override
            public void onSuccess(Object data) {
                streaming.setAdmin(member.id, false);
            }

            @Override
            public void onError(String message) {
                streaming.toast(message);
            }
        });
    }
}
