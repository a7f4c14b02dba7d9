/*
 * Applies a set-admin result for one room member. On success it passes the member id and the
 * returned admin flag to the live-streaming activity reached through the sheet's refresh task,
 * then tells the sheet the action finished. On error it shows the message.
 */
package unnamed;

import com.calbetro.probasilive.activity.LiveStreaming;
import com.calbetro.probasilive.network.model.RoomModels;

public final class SetAdminCallback implements RoomCallback {

    public final MemberListSheet presenter;
    public final RoomModels.RoomMember member;
    public SetAdminCallback(MemberListSheet presenter0, RoomModels.RoomMember roomMember) {
        this.presenter = presenter0;
        this.member = roomMember;
    }

    @Override
    public final void onSuccess(Object result) {
        RoomModels.SetAdminResponse resp = (RoomModels.SetAdminResponse) result;
        MemberListSheet presenter0 = this.presenter;
        SeatsRefreshTask task0 = presenter0.refresh;
        String id = this.member.id;
        LiveStreaming activity = task0.activity;
        activity.setAdmin(
                id,
                resp.isAdmin
        );
        // Called only after the activity has recorded the new admin state.
        presenter0.onActionCompleted();
    }
    @Override
    public final void onError(String error) {
        this.presenter.showError(error);
    }
}
