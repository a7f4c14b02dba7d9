/*
 * Wraps a javax.inject Provider and adapts its result by kind. Kind 0 passes the value through,
 * kind 1 returns it typed as a CustomAudioProcessingFactory, and any other kind returns the
 * AudioProcessingFactory taken from that holder. The delegate field is public and mutable, so it
 * can be assigned after construction.
 */
package unnamed;

import dagger.internal.Preconditions;
import io.livekit.android.webrtc.CustomAudioProcessingFactory;
import javax.inject.Provider;
import livekit.org.webrtc.AudioProcessingFactory;

public final class KindedProvider implements Provider {
    public final byte kind;
    public Provider delegate;

    public KindedProvider(Provider p, byte k) {
        this.kind = k;
        this.delegate = p;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                {
                    Provider d = delegate;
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
                // Only kind 0 checks for null; kinds 1 and above call the delegate directly.
                return (CustomAudioProcessingFactory) delegate.get();
            default:
                {
                    CustomAudioProcessingFactory holder = (CustomAudioProcessingFactory) delegate.get();
                    AudioProcessingFactory factory = holder.getAudioProcessingFactory();
                    // Rejects a holder that yields no audio processing factory.
                    Preconditions.checkNotNull(factory);
                    return factory;
                }
        }
    }

    // Leaves the delegate unset until it is assigned later.
    public KindedProvider() {
        this.kind = 0;
    }
}
