/*
 * Offers one shared ObjectEncoder instance. Loading the class also runs a CodecRegistry.keep call
 * on an entry for EncodedMessage, built from TagValue(1) and then tag 2 through withNextTag.
 */
package unnamed;

import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.ObjectEncoder;

public final class ObjectEncoder2 implements ObjectEncoder {
    public static final ObjectEncoder2 INSTANCE;

    static {
        INSTANCE = new ObjectEncoder2();
        CodecRegistry.keep(CodecRegistry.wrap(EncodedMessage.class, CodecRegistry.withNextTag(CodecRegistry.wrap(EncodedMessage.class, new TagValue(1)), 2)));
    }

    @Override
    public final void encode(Object value, Object encoder) {
        if (value == null) {
            DataEncoder dataEncoder = (DataEncoder) encoder;
            throw new NullPointerException();
        }
        throw new ClassCastException();
    }
}
