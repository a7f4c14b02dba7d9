/*
 * ObjectEncoder singleton with the same behaviour: a null object throws NullPointerException, or
 * ClassCastException from the context cast first, and a non-null object throws ClassCastException.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

public final class FailingConsumer implements ObjectEncoder
{
    public static final FailingConsumer INSTANCE;
    
    static {
        INSTANCE = new FailingConsumer();
        // Registers once during class initialisation, after INSTANCE exists.
        CodecRegistry.register(CodecRegistry.add(MetricSpec.class, CodecRegistry.limitTo(CodecRegistry.add(MetricSpec.class, new TagValue(1)), 2)));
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
