package unnamed;

import livekit.org.webrtc.ExternalAudioProcessingFactory;

public final class KindedProvider implements InstanceProvider {
    public final byte kind;
    public InstanceProvider delegate;

    public KindedProvider(InstanceProvider p, byte k) {
        this.kind = k;
        this.delegate = p;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                {
                    InstanceSource d = delegate;
                    Object value;
                    if (d != null) {
                        value = d.get();
                    } else {
                        DispatchingHandler.throwIllegalState();
                        value = null;
                    }
                    return value;
                }
            case 1:
                return (AudioProcessingHolder) delegate.get();
            default:
                {
                    AudioProcessingHolder holder = (AudioProcessingHolder) delegate.get();
                    ExternalAudioProcessingFactory factory = holder.factory;
                    Objects2.checkNotNull(factory);
                    return factory;
                }
        }
    }

    // Leaves the delegate unset until it is assigned later.
    public KindedProvider() {
        this.kind = 0;
    }
}
