package unnamed;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

public final class NullCheckValidator implements ObjectEncoder {
    public static final NullCheckValidator INSTANCE;

    static {
        INSTANCE = new NullCheckValidator();
        Class<ProtobufAttribute> streamClass = ProtobufAttribute.class;
        Class<ProtobufAttribute> streamClass2 = ProtobufAttribute.class;
        CodecRegistry.keep(CodecRegistry.wrap(ProtobufAttribute.class, CodecRegistry.withNextTag(CodecRegistry.wrap(streamClass2, CodecRegistry.withNextTag(CodecRegistry.wrap(streamClass, new TagValue(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
