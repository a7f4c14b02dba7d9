/*
 * Holds one shared encoder instance. Loading the class runs a static block that registers a codec
 * entry for the protobuf annotation class, built from field spec 1, with the codec registry.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.proto.Protobuf;

public final class ClassSchemaRegistry implements ObjectEncoder {
    public static final ClassSchemaRegistry INSTANCE = new ClassSchemaRegistry();

    @Override
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            EncoderContext context = (EncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        CodecRegistry.register(CodecRegistry.forClass(Protobuf.class, new FieldSpec(1)));
    }
}
