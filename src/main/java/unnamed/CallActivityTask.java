/*
 * Runnable that performs one CallActivity UI update chosen by its tag byte, reading the activity
 * through the owner listener each time it runs. Tag 0 hides the status view, 1 ends the call with
 * the call-ended message, 2 marks the peer camera off, 3 starts the local preview, and any other
 * value shows the reconnecting status. Every branch except tag 1 does nothing once the activity is
 * finished.
 */
package unnamed;

import android.view.View;

import com.calbetro.probasilive.activity.CallActivity;

/**
 * Runs one of several CallActivity UI updates, selected by tag.
 */
public final class CallActivityTask implements Runnable {

    public final PeerEngineListener owner;
    public final byte tag;

    public CallActivityTask(PeerEngineListener owner, byte tag) {
        super();
        this.tag = tag;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (tag) {
            case 0: {
                CallActivity activity = owner.activity;
                if (!activity.finished && activity.startTimeMillis > 0L) {
                    // The status is hidden only after the call started and while
                    // not finished.
                    activity.statusView.setVisibility(View.GONE);
                }

                return;
            }
            case 1: {
                CallActivity activity = owner.activity;
                String message = activity.getString(StringResources.call_ended);
                activity.endCall(message);
                return;
            }
            case 2: {
                CallActivity activity = owner.activity;
                if (!activity.finished) {
                    // The peer's face is whichever view is not showing local video: the small one
                    // when the local view is big, otherwise the big one.
                    activity.peerCameraOff = true;
                    (activity.isLocalBig ? activity.smallFace : activity.bigFace).setCameraOn(false);
                }

                return;
            }
            case 3: {
                CallActivity activity = owner.activity;
                if (activity.finished || activity.callEngine == null) {
                    return;
                }

                // Before the call starts (start time still zero) and without remote video, an
                // already visible ringing screen switches to ring-preview mode, so the local
                // preview shows over a scrim.
                if (activity.startTimeMillis == 0L && !activity.remoteVideoEnabled) {
                    View ringingView = activity.ringingView;
                    if (ringingView != null && ringingView.getVisibility() == View.VISIBLE) {
                        activity.isRingPreview = true;
                        activity.ringPreviewContainer.setVisibility(View.VISIBLE);
                        activity.ringScrim.setVisibility(View.VISIBLE);
                    }
                }

                activity.callEngine.startLocalPreview(activity.activeVideoContainer());
                return;
            }
            default: {
                CallActivity activity = owner.activity;
                if (!activity.finished) {
                    activity.setStatus(StringResources.call_reconnecting);
                }
            }

        }
    }
}
