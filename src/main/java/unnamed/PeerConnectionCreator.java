/*
 * A zero-argument Kotlin function that builds a WebRTC PeerConnection from a stored factory,
 * configuration and observer; each invoke asks the factory for a new connection.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import livekit.org.webrtc.PeerConnection;
import livekit.org.webrtc.PeerConnectionFactory;

public final class PeerConnectionCreator extends Lambda implements Function0 {
    public final PeerConnectionFactory factory;
    public final PeerConnection.RTCConfiguration configuration;
    public final PeerConnection.Observer observer;

    @Override
    public Object invoke() {
        PeerConnection connection = this.factory.createPeerConnection(this.configuration, this.observer);
        // A null from the factory is logged through ErrorLog.logError, and null is returned to the
        // caller.
        if (connection != null) {
            return connection;
        } else {
            ErrorLog.logError("peer connection creation failed?");
            return null;
        }
    }

    public PeerConnectionCreator(PeerConnectionFactory factory, PeerConnection.RTCConfiguration configuration,
            PeerConnection.Observer observer) {
        // Arity 0 matches Function0.
        super(0);
        this.factory = factory;
        this.configuration = configuration;
        this.observer = observer;
    }
}
