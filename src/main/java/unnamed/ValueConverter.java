/*
 * Firebase ValueEncoder singleton whose static block chains ProtoField annotations with tags 1, 2
 * and 3 through CodecRegistry. encode throws NullPointerException for a null first argument and
 * ClassCastException otherwise.
 */
package unnamed;

import com.google.firebase.encoders.ValueEncoder;

public final class ValueConverter implements ValueEncoder {
    public static final ValueConverter INSTANCE = new ValueConverter();

    static {
        CodecRegistry.finish(CodecRegistry.annotate(ProtoField.class, CodecRegistry.withTag(CodecRegistry.annotate(ProtoField.class, CodecRegistry.withTag(CodecRegistry.annotate(ProtoField.class, new TagValue(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {

        if (obj == null) {
            EncoderContext context = (EncoderContext) obj2;

            throw null;
        }
        throw new ClassCastException();
    }

}
