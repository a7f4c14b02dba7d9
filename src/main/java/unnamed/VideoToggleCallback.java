package unnamed;

import com.calbetro.probasilive.activity.LiveStreaming;

/**
 * Answer of the seat video switch: on success the local video follows the new state, the video
 * button shows it and the stage binds again; on failure only the error is shown.
 */
public final class VideoToggleCallback implements RoomCallback {
    public final LiveStreaming activity;
    public final boolean enable;

    public VideoToggleCallback(LiveStreaming activity, boolean enable) {
        this.activity = activity;
        this.enable = enable;
    }

    @Override
    public final void onSuccess(Object data) {
        LiveStreaming a = activity;
        if (a.isClosing()) return;
        a.videoOn = enable;
        a.room.engine.setLocalVideoEnabled(enable);
        if (a.videoButton != null) {
            a.videoButton.setImageResource(enable ? DrawableIds.white_color_video_icone : DrawableIds.white_color_novideo_icone);
        }
        // -1 makes the stage bind the local video or the avatar again.
        a.stageUid = -1;
        a.renderStage(a.seats);
    }

    @Override
    public final void onError(String message) {
        activity.toast(message);
    }
}
