/*
 * Moves two Agora engine events from the SDK's callback thread onto AgoraRoomEngine's handler,
 * then on to its current room callback.
 */
package unnamed;

import io.agora.rtc2.IRtcEngineEventHandler;

/** Events of AgoraRoomEngine's relay connection (the PK room), passed to its relay callback on the main thread. */
public final class ChannelEventHandler extends IRtcEngineEventHandler {
    public final AgoraRoomEngine engine;

    public ChannelEventHandler(AgoraRoomEngine engine) {
        this.engine = engine;
    }

    @Override
    public void onUserJoined(int uid, int elapsed) {
        engine.mHandler.post(() -> {
            // The callback is read when the posted task runs, not when the event arrives, so a
            // callback cleared in between receives nothing.
            PhotoPickerCallback callback = engine.mRoomCallback;
            if (callback != null) {
                callback.onRelayUserJoined(uid);
            }
        });
    }

    @Override
    public void onError(int err) {
        engine.mHandler.post(() -> {
            PhotoPickerCallback callback = engine.mRoomCallback;
            if (callback != null) {
                callback.onRelayError("Agora error " + err);
            }
        });
    }
}
