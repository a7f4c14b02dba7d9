package unnamed;

import com.calbetro.probasilive.network.model.RoomModels;

import java.util.List;

/**
 * The live room's admins list: the views sheet's admins tab (MemberListSheet tab 2), which
 * AdminListCallback refills. Its list is the sheet adapter's own.
 */
public final class AdminListScreen {
    public final MemberListSheet sheet;
    public final MemberAdapter adapter;
    public final List<RoomModels.RoomMember> admins;

    public AdminListScreen(MemberListSheet sheet) {
        this.sheet = sheet;
        this.adapter = sheet.adapter;
        this.admins = sheet.adapter.members;
    }

    /** A reply counts only while the sheet shows its admins tab. */
    public boolean isActive() {
        return sheet.isShowing() && sheet.tab == 2;
    }

    public void showEmptyState(int textRes, boolean empty) {
        sheet.showEmptyState(textRes, empty);
    }

    public void showError(String message) {
        sheet.showError(message);
    }
}
