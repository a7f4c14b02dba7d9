/*
 * Firebase ValueEncoder singleton. At class load it builds and keeps three nested Protobuf
 * property descriptors numbered 1 to 3. encode throws NullPointerException for a null value and
 * ClassCastException for anything else.
 */
package unnamed;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.proto.Protobuf;

public final class ProtoConverterBindingBeta implements ValueEncoder {
    public static final ProtoConverterBindingBeta INSTANCE = new ProtoConverterBindingBeta();

    static {
        CodecRegistry.keep(CodecRegistry.property(Protobuf.class, CodecRegistry.withNextTag(CodecRegistry.property(Protobuf.class, CodecRegistry.withNextTag(CodecRegistry.property(Protobuf.class, new TagValue(1)), 2)), 3)));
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
