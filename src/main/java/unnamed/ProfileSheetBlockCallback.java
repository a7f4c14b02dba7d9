/*
 * Applies the result of a block or unblock request to a user profile sheet. On success it clears
 * the sheet's loading flag, records the new blocked state, copies it into the room state when
 * there is one, shows a toast naming the user, and closes the sheet once the user is blocked. On
 * failure it only clears the loading flag and shows the error text.
 */
package unnamed;

import com.calbetro.probasilive.network.model.RoomModels;

public final class ProfileSheetBlockCallback implements RoomCallback {
    public final UserProfileSheet sheet;
    public final boolean blocked;
    public final String userId;

    public ProfileSheetBlockCallback(UserProfileSheet sheet, boolean blocked, String userId) {
        this.sheet = sheet;
        this.blocked = blocked;
        this.userId = userId;
    }

    @Override
    public final void onSuccess(Object data) {
        RoomModels.SetBlockedResponse res = (RoomModels.SetBlockedResponse) data;
        UserProfileSheet sheet = this.sheet;
        sheet.loading = false;
        // A null response falls back to the state that was requested.
        sheet.isBlocked = res != null ? res.isBlocked : blocked;
        if (!sheet.canShowSheet()) {
            sheet.updateBlockViews();
        }
        RoomState roomState = sheet.roomState;
        String userId = this.userId;
        if (roomState != null) {
            roomState.setUserBlocked(userId, sheet.isBlocked);
        }
        String displayName = sheet.nickname;
        // Without a nickname, the toast names the user by id.
        if (displayName == null) {
            displayName = userId;
        }
        String msg = sheet.context.getString(sheet.isBlocked ? StringRes.user_blocked : StringRes.user_unblocked, displayName);
        sheet.showToast(msg);
        if (sheet.isBlocked) {
            sheet.dismissSheet();
        }
    }

    @Override
    public final void onError(String msg) {
        UserProfileSheet sheet = this.sheet;
        sheet.loading = false;
        sheet.showToast(msg);
    }
}
