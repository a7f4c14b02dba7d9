package unnamed;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

public final class TypeChecker implements ObjectEncoder {
    public static final TypeChecker INSTANCE = new TypeChecker();

    // Always throws; no value can be encoded here.
    @Override
    public final void encode(Object value, Object context) {
        if (value == null) {
            ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        // Registers FieldInfo nested three deep: TagValue(1) innermost, then tags 2 and 3 outward.
        // Every mapped type here is FieldInfo.
        CodecRegistry.register(CodecRegistry.property(FieldInfo.class,
                CodecRegistry.withTag(CodecRegistry.property(FieldInfo.class,
                CodecRegistry.withTag(CodecRegistry.property(FieldInfo.class, new TagValue(1)), 2)), 3)));
    }
}
