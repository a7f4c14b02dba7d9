/*
 * ObjectEncoder singleton whose encode never returns normally. A null object throws
 * NullPointerException via throw null, after a cast that throws ClassCastException if context is
 * not an ObjectEncoderContext; any other object throws ClassCastException.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

public final class FailingCallbackHandler implements ObjectEncoder
{
    public static final FailingCallbackHandler INSTANCE;
    
    static {
        INSTANCE = new FailingCallbackHandler();
        // Runs once, when the class is first initialised and after INSTANCE is set, so the
        // registration happens on the first use of INSTANCE.
        CodecRegistry.register(CodecRegistry.property(ConfigMessage5.class, CodecRegistry.limitOf(CodecRegistry.property(ConfigMessage5.class, new ArityFactory(1)), 2)));
    }
    
    @Override
    public final void encode(final Object o, final Object context) {
        if (o == null) {
            final ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext)context;
            throw null;
        }
        throw new ClassCastException();
    }
}
