/*
 * Turns a tap in a seat's bottom sheet into a confirmation dialog for changing that seat user's
 * admin status. It closes the sheet and inflates the set-administrator layout. The dialog asks
 * whether to remove or to set an administrator, depending on isAdmin. Cancel only closes the
 * dialog, and confirm hands the user id, name and current admin flag to
 * AdminChangeConfirmListener.
 */
package unnamed;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.calbetro.probasilive.activity.Voice_room_Activity;
import com.calbetro.probasilive.model.MicSeat;

public final class AdminConfirmClickListener implements View.OnClickListener {
    public final MicSeat seat;
    public final Voice_room_Activity activity;
    public final BottomSheetDialog dialog;
    /**
     * True when the seat's user is already an admin. It picks the removal prompt and is passed on
     * to the confirm handler.
     */
    public final boolean isAdmin;

    public AdminConfirmClickListener(Voice_room_Activity activity, BottomSheetDialog dialog, MicSeat seat, boolean isAdmin) {
        this.activity = activity;
        this.dialog = dialog;
        this.seat = seat;
        this.isAdmin = isAdmin;
    }

    @Override
    public final void onClick(View view) {
        // The sheet is closed before the new dialog is built, so only the confirmation dialog
        // stays on screen.
        this.dialog.dismiss();
        MicSeat seat = this.seat;
        // Reads the seat at click time, so the dialog acts on whoever occupies the seat now.
        String userId = seat.getUserId();
        // A null seat name becomes "User", so the confirm handler never receives a null name.
        String userName = seat.getUserName() != null ? seat.getUserName() : "User";
        Voice_room_Activity activity = this.activity;
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(ResourceIds.dialog_set_administrator);
        if (dialog.getWindow() != null) {
            // The transparent window background lets the layout's own background show instead of
            // the default dialog frame.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        TextView messageView = (TextView) dialog.findViewById(ViewIds.tv_admin_message);
        View cancelButton = (TextView) dialog.findViewById(ViewIds.btn_cancel);
        View confirmButton = (TextView) dialog.findViewById(ViewIds.btn_confirm);
        boolean isAdmin = this.isAdmin;
        // Each looked-up view is null-checked; a view missing from the layout is simply left
        // unset.
        if (messageView != null) {
            if (isAdmin) {
                messageView.setText(StringResources.remove_administrator_or_not);
            } else {
                messageView.setText(StringResources.set_administrator_or_not);
            }
        }
        if (cancelButton != null) {
            cancelButton.setOnClickListener(new DialogDismissClickListener(dialog, (byte) 23));
        }
        if (confirmButton != null) {
            confirmButton.setOnClickListener(new AdminChangeConfirmListener(activity, dialog, userId, isAdmin, userName));
        }
        dialog.show();
    }
}
