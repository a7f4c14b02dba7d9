package unnamed;

import android.app.Dialog;
import android.view.View;

import com.calbetro.probasilive.activity.Voice_room_Activity;

/**
 * The PK dialog's two choices: kind 1 a 1v1 PK (the time is picked next), kind 2 a team PK
 * (RoomActionClickListener kind 6 starts it). Either closes the dialog first.
 */
public final class PkDialogClickListener implements View.OnClickListener {
    public final Voice_room_Activity activity;
    public final Dialog dialog;
    public final byte kind;

    public PkDialogClickListener(Voice_room_Activity activity, Dialog dialog, byte kind) {
        this.activity = activity;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (kind == 1) {
            activity.startPkSelection();
        } else {
            new RoomActionClickListener(activity, (byte) 6).onClick(v);
        }
    }
}
