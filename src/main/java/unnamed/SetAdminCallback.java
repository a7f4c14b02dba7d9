package unnamed;

import com.calbetro.probasilive.activity.LiveStreaming;
import com.calbetro.probasilive.network.model.RoomModels;

public final class SetAdminCallback implements RoomCallback {

    public final MemberActionPresenter presenter;
    public final RoomModels.RoomMember member;
    public SetAdminCallback(MemberActionPresenter presenter0, RoomModels.RoomMember roomMember) {
        this.presenter = presenter0;
        this.member = roomMember;
    }

    @Override
    public final void onSuccess(Object result) {
        RoomModels.SetAdminResponse resp = (RoomModels.SetAdminResponse) result;
        MemberActionPresenter presenter0 = this.presenter;
        SeatsRefreshTask task0 = presenter0.c;
        String id = this.member.id;
        LiveStreaming activity = task0.activity;
        activity.setAdmin(
                id,
                false
        );
        presenter0.onActionCompleted();
    }
    @Override
    public final void onError(String error) {
        MemberActionPresenter presenter0 = this.presenter;
        presenter0.showError(error);
    }
}
