/*
 * A Runnable whose mode byte picks one job to run when posted: polling an RTC engine until it
 * joins the channel, forwarding spectrum data, starting a loaded gift animation, pulsing a seat
 * icon, retrying a chat session, showing an invitation dialog, or clearing a seat's emoji. Several
 * branches recheck state against values captured when the job was posted (engine identity,
 * animation id, icon resource), so a job that has gone stale does nothing. All fields are final,
 * and the meaning of attempt depends on the mode.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calbetro.probasilive.R;
import com.calbetro.probasilive.activity.Voice_room_Activity;
import com.calbetro.probasilive.model.MicSeat;
import com.calbetro.probasilive.network.model.RoomModels;
import com.calbetro.rtc.AppEngine;
import com.calbetro.rtc.CaptureProbe;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAVideoEntity;

/**
 * Runs one posted job; mode picks the branch. The library kinds 1, 3 and 4 are LibraryTaskRunner's.
 */
public final class TaskRunner implements Runnable {

    public final byte mode;
    public final Object data;
    public final Object target;
    /**
     * Retry count in modes 0 and 7, the expected currentId in mode 5, the expected iconRes in mode
     * 6, and a value passed on to helper objects in mode 8 and the default branch.
     */
    public final int attempt;

    /**
     * Argument order is target, data, attempt, mode.
     */
    public TaskRunner(Object target, Object data, int attempt, byte mode) {
        this.mode = mode;
        this.target = target;
        this.data = data;
        this.attempt = attempt;
    }

    /**
     * Always mode 7: the session goes in data and the engine in target.
     */
    public TaskRunner(ChatSession chatSession, CalbeTroEngine looma, int attempt) {
        this.mode = (byte) 7;
        this.data = chatSession;
        this.target = looma;
        this.attempt = attempt;
    }

    /**
     * Same four fields as the first constructor, with attempt before data.
     */
    public TaskRunner(Object obj, int i, Object obj2, byte b8) {
        this.mode = b8;
        this.target = obj;
        this.attempt = i;
        this.data = obj2;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                CalbeTroEngine looma = (CalbeTroEngine) this.target;
                Handler handler = looma.handler;
                AppEngine engine = (AppEngine) this.data;
                int i8 = this.attempt;
                // If the engine has been replaced since this poll was posted, the job exits and
                // the poll chain for the old engine ends.
                if (looma.engine == engine) {
                    if (engine.isJoined()) {
                        looma.onJoined();
                        engine.setSpeakerphone(looma.speakerphone);
                        looma.applyAudioState();
                        return;
                    }
                    // The lower-resolution fallback is tried once, at attempt 53, and only if it
                    // has not been tried, the pinned height is above 720 and join info exists.
                    // Otherwise polling goes on every 150 ms, so attempt 53 comes about 53 × 150 =
                    // 7.95 s after attempt 0, and the chain gives up at attempt 100, about 15 s
                    // in.
                    if (i8 != 53 || looma.encoderProbed || looma.pinnedHeight <= 720 || looma.agoraInfo == null) {
                        if (i8 >= 100) {
                            looma.logError("Could not join the channel — timed out");
                            return;
                        } else {
                            handler.postDelayed(new TaskRunner(looma, engine, i8 + 1, (byte) 0), (long) 150);
                            return;
                        }
                    }
                    // Setting the flag first keeps later polls out of this branch. This poll chain
                    // stops here, and JoinRetryTask takes over with the current join info and
                    // publishing flag after the pinned video settings are cleared.
                    looma.encoderProbed = true;
                    CalbeTroEngine.logInfo("join slow at " + looma.pinnedHeight + "p — retrying at 720p");
                    looma.pinnedHeight = 0;
                    looma.pinnedFps = 0;
                    looma.lastVideoConfigKey = null;
                    RoomModels.AgoraInfo agoraInfo = looma.agoraInfo;
                    boolean z6 = looma.publishing;
                    handler.post(new JoinRetryTask((byte) 1, looma, engine, agoraInfo, z6));
                    return;
                }
                return;
            case 2:
                // Hands the frame, array and index straight to CaptureProbe.
                CaptureProbe.runSpectrum((CaptureProbe) this.target, (float[]) this.data, this.attempt);
                return;
            case 5:
                AnimationTask animationTask = (AnimationTask) this.target;
                SVGAVideoEntity sVGAVideoEntity = (SVGAVideoEntity) this.data;
                int i11 = this.attempt;
                GiftAnimHolder giftAnimHolder = animationTask.holder;
                boolean z7 = giftAnimHolder.released;
                SVGAImageView sVGAImageView = giftAnimHolder.animView;
                // A released holder, or a currentId that has moved on since loading began, means
                // this entity is stale and is dropped, so only the latest request starts playing.
                if (!z7) {
                    if (i11 == giftAnimHolder.currentId) {
                        sVGAImageView.setVideoItem(sVGAVideoEntity);
                        sVGAImageView.startAnimation();
                        return;
                    }
                    return;
                }
                return;
            case 6:
                SeatAnimHolder seatAnimHolder = (SeatAnimHolder) this.target;
                ImageView imageView = (ImageView) this.data;
                // Runs only if the holder still expects this icon. The pulse scales between 0.55
                // and 0.66 over 550 ms and reverses forever, so it is kept on the holder because
                // it never ends by itself.
                if (seatAnimHolder.iconRes == this.attempt) {
                    ObjectAnimator ofPropertyValuesHolder = ObjectAnimator.ofPropertyValuesHolder(imageView, PropertyValuesHolder.ofFloat(android.view.View.SCALE_X, 0.55f, 0.66f), PropertyValuesHolder.ofFloat(android.view.View.SCALE_Y, 0.55f, 0.66f));
                    ofPropertyValuesHolder.setDuration(550L);
                    ofPropertyValuesHolder.setRepeatMode(ValueAnimator.REVERSE);
                    ofPropertyValuesHolder.setRepeatCount(ValueAnimator.INFINITE);
                    ofPropertyValuesHolder.start();
                    seatAnimHolder.iconAnimator = ofPropertyValuesHolder;
                    return;
                }
                return;
            case 7:
                ((ChatSession) this.data).retry((CalbeTroEngine) this.target, this.attempt + 1);
                return;
            case 8:
                Voice_room_Activity voice_room_Activity = (Voice_room_Activity) this.target;
                String str2 = (String) this.data;
                // The previous dialog and its countdown are dismissed and cancelled before being
                // replaced, so only one invitation dialog and timer are alive at a time.
                Dialog pkDialog = voice_room_Activity.pkDialog;
                if (pkDialog != null && pkDialog.isShowing()) {
                    voice_room_Activity.pkDialog.dismiss();
                }
                CountDownTimer countDownTimer = voice_room_Activity.pkTimer;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                Dialog dialog = new Dialog(voice_room_Activity);
                voice_room_Activity.pkDialog = dialog;
                dialog.setContentView(R.layout.dialog_mic_invitation);
                if (voice_room_Activity.pkDialog.getWindow() != null) {
                    voice_room_Activity.pkDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                }
                // Back presses and taps outside leave the dialog open.
                voice_room_Activity.pkDialog.setCancelable(false);
                voice_room_Activity.pkDialog.setCanceledOnTouchOutside(false);
                TextView textView = (TextView) voice_room_Activity.pkDialog.findViewById(R.id.tv_invite_message);
                View findViewById = voice_room_Activity.pkDialog.findViewById(R.id.btn_refuse);
                View findViewById2 = voice_room_Activity.pkDialog.findViewById(R.id.btn_accept);
                String userId = PrefsHolder.getInstance(voice_room_Activity).getUserId();
                int i12 = this.attempt;
                // The countdown, refuse and accept handlers all get the same user id and attempt
                // value.
                voice_room_Activity.pkTimer = new InvitationCountdownTimer(voice_room_Activity, textView, userId, i12, (byte) 1).start();
                // Either button may be missing from the layout; a missing button simply gets no
                // listener.
                if (findViewById != null) {
                    findViewById.setOnClickListener(new RefuseClickListener(voice_room_Activity, userId, i12, (byte) 2));
                }
                if (findViewById2 != null) {
                    findViewById2.setOnClickListener(new TakeSeatClickListener(voice_room_Activity, str2, i12, userId, (byte) 1));
                }
                voice_room_Activity.pkDialog.show();
                return;
            default:
                Voice_room_Activity voice_room_Activity2 = (Voice_room_Activity) this.target;
                MicSeat micSeat = (MicSeat) this.data;
                int i13 = this.attempt;
                // Default branch: the seat model's emoji is cleared right away, and the UI refresh
                // is posted to the UI thread only when a seat adapter exists.
                micSeat.setActiveEmojiUrl(null);
                if (voice_room_Activity2.seatAdapter != null) {
                    voice_room_Activity2.runOnUiThread(new VoiceRoomRunnable3(voice_room_Activity2, i13, (byte) 3));
                    return;
                }
                return;
        }
    }
}
