/*
 * Firebase ObjectEncoder singleton whose encode never returns normally: a null object reaches
 * "throw null", which Java turns into a NullPointerException, and any non-null object gets a
 * ClassCastException. The static block runs once on class load.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.proto.Protobuf;

public final class NullCheckValidator implements ObjectEncoder {
    public static final NullCheckValidator INSTANCE;

    static {
        INSTANCE = new NullCheckValidator();
        // Builds a nested chain of Protobuf annotation wrappers carrying tags 1, 2 and 3 and hands
        // the result to CodecRegistry.keep.
        CodecRegistry.keep(CodecRegistry.wrap(Protobuf.class, CodecRegistry.withNextTag(CodecRegistry.wrap(Protobuf.class, CodecRegistry.withNextTag(CodecRegistry.wrap(Protobuf.class, new TagValue(1)), 2)), 3)));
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
