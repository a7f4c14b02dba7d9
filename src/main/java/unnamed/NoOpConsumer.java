/*
 * Registers a FieldInfo property carrying TagValue(1) with CodecRegistry when the class loads, and
 * exposes one shared INSTANCE as an ObjectEncoder.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

final public class NoOpConsumer implements ObjectEncoder {

    public static final NoOpConsumer INSTANCE = new NoOpConsumer();

    static {
        CodecRegistry.register(CodecRegistry.property(FieldInfo.class, new TagValue(1)));
    }

    @Override
    public final void encode(Object value, Object context) {
        // A null value throws NullPointerException through throw null, and any other value throws
        // ClassCastException.
        if (value == null) {
            ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
