/*
 * A zero-argument Kotlin lambda that carries one new peer connection state to its owner. When
 * invoked, it logs the state at verbose level, calls the owner's optional state listener, and then
 * stores the state in the owner's delegated property. The listener therefore runs before the
 * stored value changes.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import io.livekit.android.util.LKLog;
import io.livekit.android.util.LoggingLevel;
import livekit.org.webrtc.PeerConnection;
import timber.log.Timber;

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
        LKLog.Companion companion = LKLog.Companion;
        LKLog.Companion.getClass();
        // Logging happens only when VERBOSE ranks at or above the configured level in enum order.
        // This avoids building the string otherwise.
        if (LoggingLevel.VERBOSE.compareTo(LKLog.Companion.getLoggingLevel()) >= 0) {
            PeerConnection.PeerConnectionState state = this.state;
            // Timber drops messages when no trees are planted; checking first skips the string
            // concatenation.
            if (Timber.treeCount() > 0) {
                Timber.v((Throwable) null, "onConnection new state: " + state);
            }
        }
        Function1 stateListener = this.owner.stateListener;
        if (stateListener != null) {
            stateListener.invoke(this.state);
        }
        // Writes through the owner's property delegate, using the property descriptor stored at
        // index 0 of the owner's property table.
        this.owner.stateDelegate.setValue(ConnectionHolder.PROPERTIES[0], this.state);
        return Unit.INSTANCE;
    }
}
