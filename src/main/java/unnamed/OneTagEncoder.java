/*
 * An object encoder that registers FieldInfo with CodecRegistry when its class loads. Encode
 * throws on every input.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;

public final class OneTagEncoder implements ObjectEncoder {
    public static final OneTagEncoder INSTANCE = new OneTagEncoder();

    @Override
    public final void encode(Object r, Object o) {
        // A null value throws NullPointerException (throw null) after the context cast; any other
        // value throws ClassCastException.
        if (r == null) {
            EncoderContext objectEncoderContext = (EncoderContext) o;
            throw null;
        }
        throw new ClassCastException();
    }
static {
    CodecRegistry.register(CodecRegistry.property(FieldInfo.class, new TagValue(1)));
}
}
