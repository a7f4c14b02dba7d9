package unnamed;

/** Answer of the self-mute request: the follow-up runs whether the server agreed or not. */
public final class SelfMuteCallback implements RoomCallback {
    public final Runnable onDone;

    public SelfMuteCallback(Runnable onDone) {
        this.onDone = onDone;
    }

    @Override
    public final void onSuccess(Object data) {
        onDone.run();
    }

    @Override
    public final void onError(String message) {
        onDone.run();
    }
}
