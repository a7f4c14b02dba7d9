package unnamed;

import livekit.org.webrtc.PeerConnection;

public final class ConnectionStateCallback extends LambdaBase implements ItemCallback {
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
        EncoderSelfTestRunner stateListener = this.owner.stateListener;
        if (stateListener != null) {
            stateListener.invoke(this.state);
        }
        this.owner.stateDelegate.setValue(ConnectionHolder.PROPERTIES[0], this.state);
        return Unit.INSTANCE;
    }
}
