/*
 * ObjectEncoder singleton. On class load, its static block registers with CodecRegistry five
 * nested FieldInfo property descriptors: the innermost is built on TagValue(1), and each outer one
 * is wrapped by tag with 2 through 5. encode writes nothing and throws on both branches.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;

public final class TypeAdapterBinder implements ObjectEncoder {
    public static final TypeAdapterBinder INSTANCE = new TypeAdapterBinder();

    static {
        Class cls4 = FieldInfo.class;
        Class cls3 = FieldInfo.class;
        Class cls2 = FieldInfo.class;
        Class cls = FieldInfo.class;
        CodecRegistry.register(CodecRegistry.property(FieldInfo.class, CodecRegistry.tag(CodecRegistry.property(cls, CodecRegistry.tag(CodecRegistry.property(cls2, CodecRegistry.tag(CodecRegistry.property(cls3, CodecRegistry.tag(CodecRegistry.property(cls4, new TagValue(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            EncoderContext context = (EncoderContext) obj2;
            // throw null raises NullPointerException; a non-null object gets ClassCastException
            // below.
            throw null;
        }
        throw new ClassCastException();
    }
}
