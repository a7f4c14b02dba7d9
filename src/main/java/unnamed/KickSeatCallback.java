package unnamed;

import com.calbetro.probasilive.activity.LiveStreaming;

/**
 * Answer of the host's kick from a seat (FieldSink's default kind): the room is reloaded and the
 * others hear of it with a SEATS signal; an error is shown.
 */
public final class KickSeatCallback implements RoomCallback {
    public final LiveStreaming streaming;

    public KickSeatCallback(LiveStreaming streaming) {
        this.streaming = streaming;
    }

    @Override
    public final void onSuccess(Object data) {
        streaming.room.refreshRoom();
        if (streaming.chat != null) streaming.chat.sendSignal("SEATS", null);
    }

    @Override
    public final void onError(String message) {
        streaming.toast(message);
    }
}
