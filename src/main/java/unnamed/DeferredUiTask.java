/*
 * Runnable that does one of two UI jobs, reading its four generic fields differently for each
 * action. Action 0 slides a seat's image view and shrinks it, then hands off to a TaskRunner. Any
 * other action replaces the activity's invite dialog and countdown with fresh ones. It then wires
 * the dialog's three buttons to listeners that carry the same user id and seat index.
 */
package unnamed;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.calbetro.probasilive.activity.Voice_room_Activity;
import com.calbetro.probasilive.room.LiveSeatBoard;

/**
 * Runs one of two deferred UI jobs, chosen by action. The casts in run() require target, data
 * and extra to have the types that action expects.
 */
public final class DeferredUiTask implements Runnable {
    public final byte action;
    public final Object target;
    public final int index;
    public final Object data;
    public final Object extra;

    /**
     * Builds the invite-dialog form: action 2 reaches run()'s default branch, with data read as
     * the room id and extra as the host name.
     */
    public DeferredUiTask(Voice_room_Activity target, int index, String data,
                             String extra) {
        action = 2;
        this.target = target;
        this.index = index;
        this.data = data;
        this.extra = extra;
    }

    @Override
    public final void run() {
        byte action = this.action;
        int index = this.index;
        Object extra = this.extra;
        Object data = this.data;
        Object target = this.target;
        switch (action) {
            case 0: {
                LiveSeatBoard outer = (LiveSeatBoard) target;
                SeatAnimHolder holder = (SeatAnimHolder) data;
                ImageView imageView = (ImageView) extra;
                int uid = holder.iconRes;
                ImageView imageView2 = imageView;
                // The animation starts only while the holder's iconRes still equals the index
                // captured at construction and the image is visible; otherwise the task does
                // nothing.
                if (uid == index && imageView2.getVisibility() == View.VISIBLE) {
                    float shrink = 0.55f;
                    // inset is 6 dp in pixels, so at density 2 it is 12 px.
                    float inset = 6.0f * outer.getResources().getDisplayMetrics().density;
                    // Example: row width 200, image width 100, density 2 gives mx = 100 - 27.5 -
                    // 12 = 60.5, a rightward shift of the image scaled to 55%; my is worked out
                    // the same way from heights.
                    float mx = holder.itemView.getWidth() / 2.0f - imageView2.getWidth() * 0.55f / 2.0f - inset;
                    float my = holder.itemView.getHeight() / 2.0f - imageView2.getHeight() * 0.55f / 2.0f - inset;
                    imageView2.animate().translationX(mx).translationY(my).scaleX(shrink).scaleY(shrink).setDuration(650L).setInterpolator(new AccelerateDecelerateInterpolator()).withEndAction(new TaskRunner(holder, index, imageView2, (byte) 6)).start();
                }
                break;
            }
            default: {
                Voice_room_Activity outer3 = (Voice_room_Activity) target;
                String roomId = (String) data;
                String hostName = (String) extra;
                // Any earlier dialog is dismissed and its timer cancelled before these fields are
                // overwritten, so a second invite leaves no unreachable dialog on screen and no
                // timer running.
                if (outer3.pkDialog != null && outer3.pkDialog.isShowing()) {
                    outer3.pkDialog.dismiss();
                }
                if (outer3.pkTimer != null) {
                    outer3.pkTimer.cancel();
                }
                outer3.pkDialog = new Dialog(outer3, android.R.style.Theme_Translucent_NoTitleBar);
                View dialogView = LayoutInflater.from(outer3).inflate(ResourceIds.dialog_pk_invite_received, null);
                outer3.pkDialog.setContentView(dialogView);
                // Back presses and outside touches cannot close the dialog, which leaves the
                // buttons wired below.
                outer3.pkDialog.setCancelable(false);
                outer3.pkDialog.setCanceledOnTouchOutside(false);
                if (outer3.pkDialog.getWindow() != null) {
                    outer3.pkDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    outer3.pkDialog.getWindow().setGravity(Gravity.CENTER);
                }
                String userId = PrefsHolder.getInstance(outer3).getUserId();
                TextView tvHostName = dialogView.findViewById(ViewIds.tv_pk_received_host_name);
                if (tvHostName != null) {
                    if (hostName == null || hostName.isEmpty()) {
                        hostName = "Host";
                    }
                    tvHostName.setText(hostName);
                }
                TextView tvMsg = dialogView.findViewById(ViewIds.tv_pk_received_msg);
                // The fallback is applied again because hostName is only replaced inside the
                // tvHostName branch, so a missing name view would otherwise put a null or empty
                // name in the message.
                String str = hostName;
                if (hostName == null || hostName.isEmpty()) {
                    str = "Host";
                }
                // Seat indexes are zero-based but shown one-based: index 2 gives "Mic No. 3".
                int i3 = index + 1;
                if (tvMsg != null) {
                    tvMsg.setText(str + " invite you to\nthe Mic No. " + i3 + "?");
                }
                TextView tvCountdown = dialogView.findViewById(ViewIds.tv_pk_received_countdown);
                // The started timer is kept in pkTimer so that the next invite, at the top of this
                // branch, can cancel it.
                outer3.pkTimer = new InvitationCountdownTimer(outer3, tvCountdown, userId, index, (byte) 0).start();
                View btnClose = dialogView.findViewById(ViewIds.btn_pk_received_close);
                if (btnClose != null) {
                    // Close and refuse share RefuseClickListener and differ only in its last
                    // argument, 0 versus 1.
                    btnClose.setOnClickListener(new RefuseClickListener(outer3, userId, index, (byte) 0));
                }
                TextView btnRefuse = (TextView) dialogView.findViewById(ViewIds.btn_pk_received_refuse);
                if (btnRefuse != null) {
                    btnRefuse.setOnClickListener(new RefuseClickListener(outer3, userId, index, (byte) 1));
                }
                TextView btnTakeMic = (TextView) dialogView.findViewById(ViewIds.btn_pk_received_take_mic);
                if (btnTakeMic != null) {
                    btnTakeMic.setOnClickListener(new TakeSeatClickListener(outer3, roomId, index, userId, (byte) 0));
                }
                outer3.pkDialog.show();
                break;
            }
        }
    }

    /**
     * action 0 animates a seat image, and any other value shows the invite dialog (action 1, a
     * library's upload job, is LibraryDeferredUiTask's).
     */
    public DeferredUiTask(Object target, Object data, int index, Object extra, byte action) {
        this.action = action;
        this.target = target;
        this.data = data;
        this.index = index;
        this.extra = extra;
    }
}
