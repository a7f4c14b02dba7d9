/*
 * Firebase ValueEncoder singleton. Its static block builds a chain of four EncodedMessage property
 * descriptors, nested with the numbers 1 to 4, and keeps it. encode never returns: a null value
 * throws NullPointerException and any other value throws ClassCastException.
 */
package unnamed;

import com.google.firebase.encoders.ValueEncoder;

public final class ProtoConverterBinding implements ValueEncoder {
    public static final ProtoConverterBinding INSTANCE = new ProtoConverterBinding();

    static {
        CodecRegistry.keep(CodecRegistry.property(EncodedMessage.class, CodecRegistry.withNextTag(CodecRegistry.property(EncodedMessage.class, CodecRegistry.withNextTag(CodecRegistry.property(EncodedMessage.class, CodecRegistry.withNextTag(CodecRegistry.property(EncodedMessage.class, new TagValue(1)), 2)), 3)), 4)));
    }

    @Override
    public final void encode(Object value, Object context) {
        if (value == null) {
            EncoderContext encoderContext = (EncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
