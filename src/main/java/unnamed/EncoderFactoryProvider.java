package unnamed;

import com.google.firebase.components.OptionalProvider;
import livekit.org.webrtc.EglBase;
import livekit.org.webrtc.SoftwareVideoEncoderFactory;
import livekit.org.webrtc.VideoEncoderFactory;

public final class EncoderFactoryProvider implements ValueProvider {
    public final ValueProvider sessionProvider;
    public final OptionalProvider encoderFactoryProvider;
    public final StaticProvider eglContextProvider;

    public EncoderFactoryProvider(ValueProvider sessionProvider, StaticProvider eglContextProvider, OptionalProvider encoderFactoryProvider) {
        this.sessionProvider = sessionProvider;
        this.eglContextProvider = eglContextProvider;
        this.encoderFactoryProvider = encoderFactoryProvider;
    }

    /**
     * An injected encoder factory is returned as is. When none is provided, an EGL-backed factory
     * is built on the shared EGL context.
     */
    @Override
    public final Object get() {
        RtcModule module = (RtcModule) this.sessionProvider.get();
        boolean useEglFactory = true;
        EglBase.Context context = (EglBase.Context) this.eglContextProvider.get();
        VideoEncoderFactory videoEncoderFactory = (VideoEncoderFactory) this.encoderFactoryProvider.get();
        if (videoEncoderFactory == null) {
            if (useEglFactory) {
                return new EglVideoEncoderFactory(context);
            } else {
                videoEncoderFactory = new SoftwareVideoEncoderFactory();
            }
        }
        return videoEncoderFactory;
    }
}
