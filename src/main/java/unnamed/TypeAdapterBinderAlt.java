/*
 * ObjectEncoder singleton. On class load, its static block registers with CodecRegistry five
 * nested ConfigMessage5 property descriptors: the innermost is built on ArityFactory(1), and each
 * outer one is wrapped by tagConfig with 2 through 5. encode writes nothing: a null object raises
 * NullPointerException and any other raises ClassCastException.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;

public final class TypeAdapterBinderAlt implements ObjectEncoder {
    public static final TypeAdapterBinderAlt INSTANCE = new TypeAdapterBinderAlt();

    static {
        Class cls4 = ConfigMessage5.class;
        Class cls3 = ConfigMessage5.class;
        Class cls2 = ConfigMessage5.class;
        Class cls = ConfigMessage5.class;
        CodecRegistry.register(CodecRegistry.property(ConfigMessage5.class, CodecRegistry.tagConfig(CodecRegistry.property(cls, CodecRegistry.tagConfig(CodecRegistry.property(cls2, CodecRegistry.tagConfig(CodecRegistry.property(cls3, CodecRegistry.tagConfig(CodecRegistry.property(cls4, new ArityFactory(1)), 2)), 3)), 4)), 5)));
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
