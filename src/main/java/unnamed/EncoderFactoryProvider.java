/*
 * Supplies the video encoder factory for injection. get returns the injected factory when one is
 * provided, and otherwise builds an EglVideoEncoderFactory from the injected EGL context. Each
 * call queries all three providers, in the order session, EGL context, factory.
 */
package unnamed;

import io.livekit.android.dagger.RTCModule;
import javax.inject.Provider;
import livekit.org.webrtc.EglBase;
import livekit.org.webrtc.SoftwareVideoEncoderFactory;
import livekit.org.webrtc.VideoEncoderFactory;

public final class EncoderFactoryProvider implements Provider {
    public final Provider sessionProvider;
    public final Provider encoderFactoryProvider;
    public final Provider eglContextProvider;

    /**
     * Arguments come as session, EGL context, then encoder factory, which differs from the order
     * the fields are declared.
     */
    public EncoderFactoryProvider(Provider sessionProvider, Provider eglContextProvider, Provider encoderFactoryProvider) {
        this.sessionProvider = sessionProvider;
        this.eglContextProvider = eglContextProvider;
        this.encoderFactoryProvider = encoderFactoryProvider;
    }

    @Override
    public final Object get() {
        RTCModule module = (RTCModule) this.sessionProvider.get();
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
