package unnamed;

import livekit.org.webrtc.MediaStreamTrack;
import livekit.org.webrtc.PeerConnection;
import livekit.org.webrtc.RtpTransceiver;

/**
 * A suspend lambda that receives a PeerConnection and adds the track with init; its result is the
 * RtpTransceiver from addTransceiver.
 */
public final class AddTransceiverCoroutine extends SuspendLambda implements SuspendFunction {
    public Object connection;
    public final MediaStreamTrack track;
    public final RtpTransceiver.RtpTransceiverInit init;

    public AddTransceiverCoroutine(MediaStreamTrack track, RtpTransceiver.RtpTransceiverInit init, Continuation2 continuation) {
        super(2, continuation);
        this.track = track;
        this.init = init;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        AddTransceiverCoroutine transceiverCoroutine = new AddTransceiverCoroutine(this.track, this.init, continuation);
        transceiverCoroutine.connection = obj;
        return transceiverCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AddTransceiverCoroutine) create((PeerConnection) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown before the connection is touched.
        ResultKt.throwOnFailure(result);
        return ((PeerConnection) this.connection).addTransceiver(this.track, this.init);
    }
}
