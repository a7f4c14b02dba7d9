package unnamed;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;

/**
 * Answer of an RTM channel subscription. Kind 1 is the PK opponent's chat channel: when it
 * fails, the session stops counting it as followed, so the next PK update tries again.
 */
public final class SubscribeResultCallback implements ResultCallback {
    public final ChatSession session;
    public final String channel;
    public final byte kind;

    public SubscribeResultCallback(ChatSession session, String channel, byte kind) {
        this.session = session;
        this.channel = channel;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object result) {
    }

    @Override
    public final void onFailure(ErrorInfo errorInfo) {
        if (kind == 1 && channel.equals(session.peerChannel)) {
            session.peerChannel = null;
        }
    }
}
