/*
 * Registers, when the class loads, a chain of tag annotations numbered 1 to 7 on EncodedMessage
 * through CodecRegistry, and exposes one shared INSTANCE. Its encode writes nothing for any input:
 * a null object raises NullPointerException through throw null, and any other object raises
 * ClassCastException.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

public final class NullCheckingEncoder implements ObjectEncoder {
    public static final NullCheckingEncoder INSTANCE = new NullCheckingEncoder();

    static {
        // The calls nest inside out, so tag 1 is annotated first and each withTag adds the next
        // number up to 7 before finish runs.
        CodecRegistry.finish(CodecRegistry.annotate(EncodedMessage.class,
                CodecRegistry.withTag(CodecRegistry.annotate(EncodedMessage.class,
                CodecRegistry.withTag(CodecRegistry.annotate(EncodedMessage.class,
                CodecRegistry.withTag(CodecRegistry.annotate(EncodedMessage.class,
                CodecRegistry.withTag(CodecRegistry.annotate(EncodedMessage.class,
                CodecRegistry.withTag(CodecRegistry.annotate(EncodedMessage.class,
                CodecRegistry.withTag(CodecRegistry.annotate(EncodedMessage.class, new TagValue(1)),
                2)), 3)), 4)), 5)), 6)), 7)));
    }

    @Override
    public final void encode(Object obj, Object context) {
        // throw null raises NullPointerException; the context cast before it can fail first with
        // ClassCastException if context is not an ObjectEncoderContext.
        if (obj == null) {
            ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
