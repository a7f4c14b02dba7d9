package unnamed;

import io.livekit.android.webrtc.CustomVideoEncoderFactory;
import livekit.org.webrtc.EglBase;

import java.util.Collections;

// Stands for livekit's hardware encoder factory as its RTCModule builds it on the shared EGL context (Intel VP8 on, H.264 high profile off, VP9 simulcast).
public final class EglVideoEncoderFactory extends CustomVideoEncoderFactory {
    public EglVideoEncoderFactory(EglBase.Context context) {
        super(context, true, false, false, Collections.singletonList("VP9"));
    }
}
