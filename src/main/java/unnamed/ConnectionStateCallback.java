package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import livekit.org.webrtc.PeerConnection;

public final class ConnectionStateCallback extends Lambda implements Function0 {
    public final PeerConnection.PeerConnectionState state;
    public final ConnectionHolder owner;

    public ConnectionStateCallback(ConnectionHolder owner, PeerConnection.PeerConnectionState state) {
        super(0);
        this.owner = owner;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Logger.Companion companion = Logger.Companion;
        Logger.Companion.getClass();
        if (LogLevel.VERBOSE.compareTo(Logger.level) >= 0) {
            PeerConnection.PeerConnectionState state = this.state;
            if (LogUtil.handlerCount() > 0) {
                LogUtil.log((Throwable) null, "onConnection new state: " + state);
            }
        }
        Function1 stateListener = this.owner.stateListener;
        if (stateListener != null) {
            stateListener.invoke(this.state);
        }
        this.owner.stateDelegate.setValue(ConnectionHolder.PROPERTIES[0], this.state);
        return Unit.INSTANCE;
    }
}
