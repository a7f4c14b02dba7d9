/*
 * Handles a seat-request list by looking for an invite addressed to the current user. If one
 * exists, it shows a modal accept/reject dialog on the LiveStreaming screen. Each button is bound
 * to an InviteReplyTask for that invite, with byte tag 0 for accept and 1 for reject. The dialog
 * is stored in the activity's requestsDialog.
 */
package unnamed;

import android.app.Dialog;
import android.widget.TextView;

import com.calbetro.probasilive.activity.LiveStreaming;
import com.calbetro.probasilive.network.model.RoomModels;

import java.util.List;

public final class SeatInviteCallback implements RoomCallback {
    public final LiveStreaming activity;
    /**
     * This name fills the invite message. Null becomes an empty string.
     */
    public final String inviteName;

    public SeatInviteCallback(LiveStreaming activity, String inviteName) {
        this.activity = activity;
        this.inviteName = inviteName;
    }

    @Override
    public final void onSuccess(Object requestsResponse) {
        RoomModels.SeatRequestListResponse rddResponse =
                (RoomModels.SeatRequestListResponse) requestsResponse;
        LiveStreaming a = activity;
        // A finishing activity, or a response with no request list, ends handling before any
        // dialog is built.
        if (a.isFinishing()) return;

        if (rddResponse.requests == null) return;

        List<RoomModels.SeatRequestItem> requests = rddResponse.requests;
        RoomModels.SeatRequestItem myInvite = null;
        // With no break, the last request that is both an invite and mine wins. For example, two
        // matching invites select the second one.
        for (RoomModels.SeatRequestItem request : requests) {
            if (request.isInvite() && request.isMine) {
                myInvite = request;
            }
        }

        rddResponse.requests.size();

        if (myInvite == null) return;

        ChatOptionsDialog dialog = new ChatOptionsDialog(a);
        // Show the room owner's avatar
        String pendingUid = (a.owner != null) ? a.owner.avatarUrl : null;
        dialog.setAvatar(pendingUid);
        dialog.titleView.setText(a.getString(StringResources.invite_title));
        dialog.setMessage(a.getString(StringResources.invite_message, inviteName != null ? inviteName : ""));
        dialog.setButtons(a.getString(StringResources.accept), a.getString(StringResources.reject));
        Dialog baseDialog = dialog.dialog;
        // Back press and outside touches are both disabled, so the dialog closes only through its
        // buttons.
        baseDialog.setCancelable(false);
        baseDialog.setCanceledOnTouchOutside(false);

        dialog.onConfirm = new InviteReplyTask(this, myInvite, (byte) 0);
        dialog.onNegative = new InviteReplyTask(this, myInvite, (byte) 1);
        a.requestsDialog = dialog;
        dialog.show();
    }

    @Override
    public final void onError(String message) {
        // Errors are ignored
    }
}
