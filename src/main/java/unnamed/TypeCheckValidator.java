package unnamed;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

public final class TypeCheckValidator implements ObjectEncoder {
    public static final TypeCheckValidator INSTANCE = new TypeCheckValidator();

    static {
        Class<ConfigMessage5> cls = ConfigMessage5.class;
        CodecRegistry.register(CodecRegistry.property(cls, CodecRegistry.wrap(CodecRegistry.property(cls, CodecRegistry.wrap(CodecRegistry.property(cls, CodecRegistry.wrap(CodecRegistry.property(cls, CodecRegistry.wrap(CodecRegistry.property(cls, CodecRegistry.wrap(CodecRegistry.property(cls, new ArityFactory(1)), 2)), 3)), 4)), 5)), 6)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            ObjectEncoderContext encoderContext = (ObjectEncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
