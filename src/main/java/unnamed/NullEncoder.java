package unnamed;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

/**
 * ObjectEncoder singleton like the other tag-based encoders: its static block builds property maps
 * through CodecRegistry, and encode throws for every input (NullPointerException on null,
 * ClassCastException otherwise).
 */
public final class NullEncoder implements ObjectEncoder {
    public static final NullEncoder INSTANCE = new NullEncoder();

    static {
        // Builds the tag properties 1 and 2; the result is discarded.
        CodecRegistry.finish(CodecRegistry.propertyMap(MetricSpec.class, CodecRegistry.nextTagProperty(CodecRegistry.propertyMap(MetricSpec.class, new TagValue(1)), 2)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            ObjectEncoderContext context = (ObjectEncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
