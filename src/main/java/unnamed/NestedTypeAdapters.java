/*
 * A singleton encoder whose class load registers, in CodecRegistry, a chain built for
 * EncodedMessage carrying tags 1 through 5.
 */
package unnamed;

import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.ObjectEncoder;

public final class NestedTypeAdapters implements ObjectEncoder {
    public static final NestedTypeAdapters INSTANCE = new NestedTypeAdapters();

    static {
        Class cls = EncodedMessage.class;
        // The innermost call starts at tag 1, and each enclosing withNextTag adds the next tag, up
        // to 5.
        CodecRegistry.keep(CodecRegistry.forClass(cls, CodecRegistry.withNextTag(CodecRegistry.forClass(cls, CodecRegistry.withNextTag(CodecRegistry.forClass(cls, CodecRegistry.withNextTag(CodecRegistry.forClass(cls, CodecRegistry.withNextTag(CodecRegistry.forClass(cls, new TagValue(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            DataEncoder dataEncoder = (DataEncoder) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
