/*
 * Handles the reply to a kick-member request on behalf of a LiveStreaming screen. On success it
 * signals the kicked member over chat and posts a system line, then reloads the member list,
 * dismisses the sheet it was given and refreshes the member sheet. On error it shows the message
 * as a toast.
 */
package unnamed;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.calbetro.probasilive.activity.LiveStreaming;
import com.calbetro.probasilive.network.model.RoomModels;

import java.lang.ref.WeakReference;

public final class KickMemberCallback implements unnamed.RoomCallback {
    public final LiveStreaming activity;
    public final RoomModels.RoomMember member;
    public final BottomSheetDialog dialog;

    public KickMemberCallback(LiveStreaming liveStreaming, RoomModels.RoomMember roomMember, BottomSheetDialog sheetDialog) {
        this.activity = liveStreaming;
        this.member = roomMember;
        this.dialog = sheetDialog;
    }

    @Override
    public final void onSuccess(Object result) {
        // The result must be a KickMemberResponse, otherwise the cast throws.
        RoomModels.KickMemberResponse kickMemberResponse = (RoomModels.KickMemberResponse) result;
        LiveStreaming liveStreaming = this.activity;
        // A finishing activity gets no UI updates, so a late reply does nothing.
        if (liveStreaming.isFinishing()) {
            return;
        }
        // Without a chat connection no signal or system message is sent, but the list is still
        // reloaded.
        if (liveStreaming.chat != null) {
            RoomModels.RoomMember roomMember = this.member;
            // The "KICKED" signal carries the member id, and the readable message follows it.
            liveStreaming.chat.sendSignal("KICKED", roomMember.id);
            // A null member name is shown as an empty string in the formatted line.
            liveStreaming.chat.sendSystemMessage(liveStreaming.getString(unnamed.StringResources.kicked_line, roomMember.name != null ? roomMember.name : ""));
        }
        liveStreaming.loadMembers();
        BottomSheetDialog sheetDialog = this.dialog;
        // The dialog may be null, in which case there is nothing to dismiss.
        if (sheetDialog != null) {
            sheetDialog.dismiss();
        }
        if (liveStreaming.memberSheet != null) {
            liveStreaming.memberSheet.refresh();
        }
    }

    @Override
    public final void onError(String str) {
        WeakReference instanceRef = LiveStreaming.activeRef;
        // The server's error text is shown as is. Nothing is reloaded and the dialog stays open.
        this.activity.toast(str);
    }
}
