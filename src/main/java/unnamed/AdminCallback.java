package unnamed;

/**
 * Answer of making a user a room admin or taking it back, from the profile card: the room's admin
 * set follows (and the other clients hear of it), the card's button shows the new state.
 */
public final class AdminCallback implements RoomCallback {
    public final UserProfileSheet sheet;
    public final boolean admin;
    public final String userId;

    public AdminCallback(UserProfileSheet sheet, boolean admin, String userId) {
        this.sheet = sheet;
        this.admin = admin;
        this.userId = userId;
    }

    @Override
    public final void onSuccess(Object data) {
        sheet.loading = false;
        if (sheet.roomState != null) sheet.roomState.setUserAdmin(userId, admin);
        if (!sheet.canShowSheet()) sheet.updateActionButtons(true);
    }

    @Override
    public final void onError(String message) {
        sheet.loading = false;
        sheet.showToast(message);
    }
}
