package unnamed;

/**
 * A CalbeTro room's session event, told to the room listener on the main thread: kind 0 the token
 * will expire, kind 1 the engine is reconnecting or has reconnected by itself (the listener only
 * refreshes; it must not rejoin).
 */
public final class SessionTask implements Runnable {
    public final MediaChannelListener listener;
    public final byte kind;

    public SessionTask(MediaChannelListener listener, byte kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            listener.onTokenWillExpire();
        } else {
            listener.onRefresh();
        }
    }
}
