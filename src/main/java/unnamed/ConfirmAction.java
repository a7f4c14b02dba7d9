/*
 * Runs a confirmed action selected by kind. Only kind 12 does anything, and any other kind returns
 * without effect.
 */
package unnamed;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.calbetro.probasilive.activity.LiveStreaming;
import com.calbetro.probasilive.network.model.RoomModels;

/** A confirm dialog's action on a room member. Kind 12: the host's kick, answered by KickMemberCallback. */
public final class ConfirmAction implements Runnable {
    public final LiveStreaming activity;
    public final RoomModels.RoomMember member;
    public final BottomSheetDialog sheet;
    public final byte kind;

    public ConfirmAction(LiveStreaming activity, RoomModels.RoomMember member, BottomSheetDialog sheet, byte kind) {
        this.activity = activity;
        this.member = member;
        this.sheet = sheet;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 12: {
                String roomId = activity.roomId;
                // Without both the activity's room id and the member's id, no request is sent.
                if (roomId == null || member.id == null) return;
                ChatRelay relay = activity.relay;
                // Both the path argument and the request body carry the room id, and the body also
                // carries the member's id. The callback receives the activity, the member and the
                // sheet so it can act on the reply.
                relay.enqueue(relay.service.kickMember(roomId, new RoomModels.KickMemberRequest(member.id, roomId)),
                        new KickMemberCallback(activity, member, sheet));
                return;
            }
        }
    }
}
