/*
 * Fills the admin list screen from a room request: on success it replaces the presenter's admin
 * list with the response's admins and refreshes the adapter and empty state, and on error it
 * passes the message to the screen.
 */
package unnamed;

import com.calbetro.probasilive.network.model.RoomModels;

import java.util.List;

public final class AdminListCallback implements RoomCallback {
    public final AdminListScreen presenter;

    public AdminListCallback(AdminListScreen presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object result) {
        RoomModels.AdminListResponse response = (RoomModels.AdminListResponse) result;
        AdminListScreen presenter = this.presenter;

        boolean active = presenter.isActive();
        List<RoomModels.RoomMember> roomMemberList = presenter.admins;

        // A screen that is no longer active is left untouched, so a late response doesn't change
        // its list.
        if (!active) {
            return;
        }

        roomMemberList.clear();

        List<RoomModels.RoomMember> list = response.admins;
        if (list != null) {
            roomMemberList.addAll(list);
        }

        presenter.adapter.notifyDataSetChanged();
        presenter.showEmptyState(StringResources.no_admins, roomMemberList.isEmpty());
    }

    @Override
    public void onError(String message) {
        this.presenter.showError(message);
    }
}
