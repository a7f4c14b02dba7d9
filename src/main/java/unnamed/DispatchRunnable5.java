/*
 * One Runnable class carries a target object and an int. On run it casts the target to the type
 * its kind expects and does that kind's job: running a task at a thread priority, attaching remote
 * call video, restarting a gift animation, sending an emoji, reporting a texture release, applying
 * a seat level, removing an audience member, showing an error toast, or updating levelText. The
 * constructors fix the kind, and a target that does not match its kind fails at the cast.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.calbetro.probasilive.activity.CallActivity;
import com.calbetro.probasilive.activity.LiveStreaming;
import com.calbetro.probasilive.activity.Voice_room_Activity;
import com.calbetro.probasilive.call.CallFace;
import com.calbetro.rtc.ProcessorAdapter;

import java.lang.ref.WeakReference;

/**
 * Runs one posted job with an int argument; kind picks the branch. The library kinds 2, 5 and 8 are
 * LibraryDispatchRunnable5's.
 */
public final class DispatchRunnable5 implements Runnable {
    public final byte kind;
    public final int interval;
    public final Object mTag;

    public DispatchRunnable5(int interval, Runnable runnable) {
        this.kind = (byte) 0;
        this.interval = interval;
        this.mTag = runnable;
    }

    public DispatchRunnable5(Object tag, int interval, byte kind) {
        this.kind = kind;
        this.mTag = tag;
        this.interval = interval;
    }

    /**
     * The delay argument is not stored. This constructor always builds kind 3 for the given holder
     * and id.
     */
    public DispatchRunnable5(GiftAnimHolder giftAnimHolder, int interval, long delay) {
        this.kind = (byte) 3;
        this.mTag = giftAnimHolder;
        this.interval = interval;
    }

    @Override
    public final void run() {
        Object obj = this.mTag;
        int i = this.interval;
        switch (this.kind) {
            case 0:
                // Runs the wrapped task at the given thread priority
                Runnable runnable = (Runnable) obj;
                android.os.Process.setThreadPriority(i);
                runnable.run();
                return;
            case 1:
                CallActivity callActivity = (CallActivity) obj;
                // Remote video is bound only while the call is unfinished and the engine exists.
                // It goes into the small face when the local view is big, and into the big face
                // otherwise.
                if (!callActivity.finished) {
                    MediaChannel mediaChannel = callActivity.callEngine;
                    if (mediaChannel != null) {
                        callActivity.remoteVideoEnabled = true;
                        callActivity.peerCameraOff = false;
                        CallFace callFace = callActivity.isLocalBig ? callActivity.smallFace : callActivity.bigFace;
                        mediaChannel.bindRemoteViewWithFlag(callFace.videoContainer, i, true);
                        callFace.setCameraOn(true);
                        callActivity.markConnected();
                        return;
                    }
                    return;
                }
                return;
            case 3:
                GiftAnimHolder giftAnimHolder = (GiftAnimHolder) obj;
                // A job posted for an id that is no longer current is dropped, as is any job that
                // runs after release.
                if (!giftAnimHolder.released && i == giftAnimHolder.currentId) {
                    giftAnimHolder.reset();
                    giftAnimHolder.start(i);
                    return;
                }
                return;
            case 4:
                LiveStreaming liveStreaming = (LiveStreaming) obj;
                WeakReference weakReference = LiveStreaming.activeRef;
                // Once the activity is finishing or destroyed, a delayed emoji is skipped.
                if (liveStreaming.isFinishing() || liveStreaming.isDestroyed()) {
                    return;
                }
                liveStreaming.sendEmoji(i);
                return;
            case 6:
                ProcessorAdapter.notifyTextureReleased((ProcessorAdapter) obj, i);
                return;
            case 7:
                ((ActionRouter) obj).applySeatLevel(i);
                return;
            case 9:
                Voice_room_Activity voiceRoom = ((VoiceRoomMediaListener) obj).activity;
                // The int keys agoraUidMap. The view is refreshed only when the removed user was
                // really in audienceList.
                String userId = voiceRoom.agoraUidMap.remove(Integer.valueOf(i));
                if (userId != null && voiceRoom.audienceList.remove(userId)) {
                    voiceRoom.refreshPkView();
                    return;
                }
                return;
            case 10:
                Toast.makeText(((VoiceRoomRtcHandler) obj).activity.activityContext, "Agora Error: " + i, Toast.LENGTH_LONG).show();
                return;
            default:
                // Every kind not handled above lands here. A positive count is shown in levelText,
                // and zero or less hides it.
                Voice_room_Activity roomActivity = ((UnreadChatCountCallback) obj).activity;
                View view = roomActivity.levelText;
                if (i > 0) {
                    view.setVisibility(View.VISIBLE);
                    roomActivity.levelText.setText(String.valueOf(i));
                    return;
                } else {
                    view.setVisibility(View.GONE);
                    return;
                }
        }
    }
}
