package unnamed;

/**
 * One runnable for several small tasks; kind picks the branch. Kind 2: AgoraRoomEngine's state
 * refresh, which puts the audio route back to the speaker setting after the engine changed it.
 * Kind 27: the voice room's emoji categories failed to load and the progress bar goes.
 */
public final class DismissRunnable implements Runnable {
    public final Object target;
    public final byte kind;

    public DismissRunnable(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2: {
                AgoraRoomEngine engine = (AgoraRoomEngine) target;
                io.agora.rtc2.RtcEngine rtc = engine.mEngine;
                if (rtc != null) {
                    rtc.setEnableSpeakerphone(engine.mSpeakerOn);
                }
                return;
            }
            case 27:
                // The voice room's emoji categories failed to load: only the progress bar goes.
                ((android.view.View) target).setVisibility(android.view.View.GONE);
                return;
            default:
        }
    }
}
