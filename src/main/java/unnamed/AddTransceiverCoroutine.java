/*
 * Runs one addTransceiver call on a PeerConnection as a Kotlin suspend lambda that takes two
 * arguments. The track and init options are fixed when the lambda is constructed. create copies
 * them into a fresh instance and stores its first argument as the connection. invoke builds that
 * instance and runs invokeSuspend, which adds the transceiver and returns it without suspending.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import livekit.org.webrtc.MediaStreamTrack;
import livekit.org.webrtc.PeerConnection;
import livekit.org.webrtc.RtpTransceiver;

public final class AddTransceiverCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create, and read by invokeSuspend as a PeerConnection.
     */
    public Object connection;
    public final MediaStreamTrack track;
    public final RtpTransceiver.RtpTransceiverInit init;

    public AddTransceiverCoroutine(MediaStreamTrack track, RtpTransceiver.RtpTransceiverInit init, Continuation continuation) {
        super(2, continuation);
        this.track = track;
        this.init = init;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        AddTransceiverCoroutine transceiverCoroutine = new AddTransceiverCoroutine(this.track, this.init, continuation);
        transceiverCoroutine.connection = obj;
        return transceiverCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AddTransceiverCoroutine) create((PeerConnection) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the resume value is a failure, it is rethrown before the connection is touched.
        ResultKt.throwOnFailure(result);
        return ((PeerConnection) this.connection).addTransceiver(this.track, this.init);
    }
}
