/*
 * A Firebase ValueEncoder whose encode never completes normally. Its static block also registers a
 * FieldInfo property built with a TagValue of 1.
 */
package unnamed;

import com.google.firebase.encoders.ValueEncoder;

public final class ThrowingBiConsumer implements ValueEncoder {
    public static final ThrowingBiConsumer INSTANCE;

    static {
        INSTANCE = new ThrowingBiConsumer();
        CodecRegistry.register(CodecRegistry.property(FieldInfo.class, new TagValue(1)));
    }

    @Override
    public final void encode(Object value, Object context) {
        // A null value reaches throw null, which raises NullPointerException. Any other value
        // raises ClassCastException.
        if (value == null) {
            EncoderContext encoderContext = (EncoderContext) context;
            throw null;
        } else {
            throw new ClassCastException();
        }
    }
}
