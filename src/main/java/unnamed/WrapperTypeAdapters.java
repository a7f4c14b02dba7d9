/*
 * A singleton encoder whose class load registers a ProtoMessage property with tag 1 in
 * CodecRegistry.
 */
package unnamed;

import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.ObjectEncoder;

public final class WrapperTypeAdapters implements ObjectEncoder {
    public static final WrapperTypeAdapters INSTANCE = new WrapperTypeAdapters();

    static {
        // Registration happens once, when the class is first initialized, for example on first use
        // of INSTANCE.
        CodecRegistry.keep(CodecRegistry.property(ProtoMessage.class, new TagValue(1)));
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
