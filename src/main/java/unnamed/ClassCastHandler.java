/*
 * Singleton Firebase value encoder whose encode never returns normally: a null value ends in throw
 * null, and any other value throws ClassCastException. Loading the class registers a tagged
 * FieldInfo property with CodecRegistry.
 */
package unnamed;

import com.google.firebase.encoders.ValueEncoder;

public final class ClassCastHandler implements ValueEncoder {
    public static final ClassCastHandler INSTANCE = new ClassCastHandler();

    static {
        CodecRegistry.register(CodecRegistry.property(FieldInfo.class, CodecRegistry.tagged(CodecRegistry.property(FieldInfo.class, new TagValue(1)), 2)));
    }

    @Override
    public final void encode(Object att, Object reporter) {
        if (att == null) {
            // The cast runs before the throw, so a reporter that is not an EncodingContext throws
            // ClassCastException instead of NullPointerException.
            EncodingContext reporter1 = (EncodingContext) reporter;
            throw null;
        }
        throw new ClassCastException();
    }
}
