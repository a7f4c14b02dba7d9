/*
 * An ObjectEncoder singleton whose static block registers three FieldInfo property descriptors
 * with CodecRegistry, tagged 1, 2 and 3, each built on the one before. Its encode writes nothing:
 * a null message ends in a NullPointerException from throw null, and any other message ends in a
 * ClassCastException.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

public final class NoopSerializer implements ObjectEncoder {
    public static final NoopSerializer INSTANCE;

    static {
        NoopSerializer noop = new NoopSerializer();
        INSTANCE = noop;

        Class<?> infoClass1 = FieldInfo.class;
        Class<?> infoClass2 = FieldInfo.class;
        Class<?> infoClass3 = FieldInfo.class;

        Object desc1 = CodecRegistry.property(infoClass3,
                new TagValue(1));
        Object desc2 = CodecRegistry.property(infoClass2,
                CodecRegistry.withNextTag(desc1, 2));
        Object desc3 = CodecRegistry.property(infoClass1,
                CodecRegistry.withNextTag(desc2, 3));

        CodecRegistry.keep(desc3);
    }

    @Override
    public void encode(Object message, Object writer) {
        if (message == null) {
            ObjectEncoderContext enc = (ObjectEncoderContext) writer;
            throw null;
        } else {
            throw new ClassCastException();
        }
    }
}
