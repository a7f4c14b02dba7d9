/*
 * Value encoder whose class loading registers a codec for MetricSpec tagged 1. Its encode method
 * never completes normally: a null value throws NullPointerException and any other value throws
 * ClassCastException.
 */
package unnamed;

import com.google.firebase.encoders.ValueEncoder;

public final class TypeAdapterRegistrar2 implements ValueEncoder {

    public static final TypeAdapterRegistrar2 INSTANCE = new TypeAdapterRegistrar2();

    static {
        CodecRegistry.register(CodecRegistry.forType(MetricSpec.class, new TagValue(1)));
    }

    @Override
    public final void encode(Object obj, Object context) {
        if (obj == null) {
            EncodingContext encodingContext = (EncodingContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
