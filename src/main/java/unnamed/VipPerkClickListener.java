/*
 * Click handler for a VIP perk item in the voice room. It looks up the tier currently selected in
 * the activity's list, checks whether that tier enables the perk identified by perkId, and if so
 * shows a dialog inflated from layoutResId. The dialog's OK button dismisses it. Nothing happens
 * when there is no valid selection or when the tier lacks the perk.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import com.calbetro.probasilive.activity.Voice_room_Activity;
import com.calbetro.probasilive.network.room.model.VipTierModel;

public final class VipPerkClickListener implements View.OnClickListener {
    public final Voice_room_Activity activity;
    public final int perkId;
    public final int layoutResId;

    public VipPerkClickListener(Voice_room_Activity activity, int perkId, int layoutResId) {
        this.activity = activity;
        this.perkId = perkId;
        this.layoutResId = layoutResId;
    }

    @Override
    public final void onClick(View view) {

        Voice_room_Activity roomActivity = this.activity;
        // The bounds check covers a null list, a selection of -1 and a list that has shrunk,
        // avoiding IndexOutOfBoundsException.
        if (roomActivity.musicList != null && roomActivity.selectedVipTierIndex >= 0 && roomActivity.selectedVipTierIndex < roomActivity.musicList.size()) {
            // Entries in this list are cast to VipTierModel; any other type throws
            // ClassCastException.
            VipTierModel model = (VipTierModel) roomActivity.musicList.get(roomActivity.selectedVipTierIndex);

            // 当前等级是否开放该特权
            boolean enabled = false;
            if (model != null) {
                // Each branch maps one view id to one tier flag, e.g. entryEffectId checks
                // isVehicleEnabled. An id that matches no branch leaves enabled false.
                if (perkId == ViewIds.badgeId) {
                    if (model.isLevelIconEnabled()) enabled = true;
                } else if (perkId == ViewIds.frameId) {
                    if (model.isFrameEnabled()) enabled = true;
                } else if (perkId == ViewIds.coloredUsernameId) {
                    if (model.isColoredUsernameEnabled()) enabled = true;
                } else if (perkId == ViewIds.exclusiveNicknameId) {
                    if (model.isExclusiveNicknameEnabled()) enabled = true;
                } else if (perkId == ViewIds.profileCardStyleId) {
                    if (model.isProfileCardEnabled()) enabled = true;
                } else if (perkId == ViewIds.entryEffectId) {
                    if (model.isVehicleEnabled()) enabled = true;
                } else if (perkId == ViewIds.RankTopId) {
                    if (model.isRankTheTopEnabled()) enabled = true;
                } else if (perkId == ViewIds.unlimitedMessagesId) {
                    if (model.isUnlimitedMessageEnabled()) enabled = true;
                } else if (perkId == ViewIds.takeTheMicId) {
                    if (model.isTakeMicFreeEnabled()) enabled = true;
                } else if (perkId == ViewIds.takeTheRoomId) {
                    if (model.isLockRoomEnabled()) enabled = true;
                }
            }


            if (enabled) {
                // The layout is inflated with a null root, so its root layout params are not
                // resolved against any parent.
                View dialogView = LayoutInflater.from(activity).inflate(this.layoutResId, null);
                AlertDialog dialog = new AlertDialog.Builder(this.activity).setView(dialogView).create();
                // getWindow can return null, so the background is set only when a window exists.
                if (dialog.getWindow() != null) {
                    dialog.getWindow().setBackgroundDrawableResource(17170445);
                }

                View okButton = dialogView.findViewById(ViewIds.okId);
                if (okButton != null) {
                    // If the layout has no view with okId, the dialog gets no OK handler.
                    okButton.setOnClickListener(new DialogDismissClickListener(dialog, (byte) 2));
                }
                dialog.show();
            }
        }
    }
}
