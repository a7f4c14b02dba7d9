package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import io.livekit.android.room.track.CameraPosition;

import livekit.org.webrtc.CameraEnumerator;

/** Stands for LiveKit's findCamera lambda that accepts a device of the wanted facing (CallbackLambda's kind 0, which can't come in). */
public final class FacingMatcher extends Lambda implements Function1 {
    public final CameraEnumerator enumerator;
    public final CameraPosition position;

    public FacingMatcher(CameraEnumerator enumerator, CameraPosition position) {
        super(1);
        this.enumerator = enumerator;
        this.position = position;
    }

    @Override
    public Object invoke(Object deviceName) {
        return Boolean.valueOf(CameraSelector.getFacing(enumerator, (String) deviceName) == position);
    }
}
