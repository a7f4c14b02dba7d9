package unnamed;

import livekit.org.webrtc.VideoEncoder;

/** Stands for livekit's stream encoder wrapper: the encoder whose calls run on its own thread (EncoderCallable). */
public final class EncoderWrapper {
    public final VideoEncoder delegate;

    public EncoderWrapper(VideoEncoder delegate) {
        this.delegate = delegate;
    }
}
