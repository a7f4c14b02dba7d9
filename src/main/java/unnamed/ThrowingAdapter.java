/*
 * Singleton value encoder. Loading the class registers MetricSpec factories with CodecRegistry,
 * and encode throws instead of writing anything.
 */
package unnamed;

import com.google.firebase.encoders.ValueEncoderContext;
import com.google.firebase.encoders.ValueEncoder;

public final class ThrowingAdapter implements ValueEncoder {
    public static final ThrowingAdapter INSTANCE = new ThrowingAdapter();

    static {
        CodecRegistry.register(CodecRegistry.addFactory(MetricSpec.class, CodecRegistry.setLimit(CodecRegistry
                .addFactory(MetricSpec.class, new TagValue(1)), 2)));
    }

    // Encoding is not supported; every call fails.
    @Override
    public final void encode(Object obj, Object obj2) {
        // A null value gives a NullPointerException through throw null; any other value gives a
        // ClassCastException.
        if (obj == null) {
            ValueEncoderContext context = (ValueEncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
