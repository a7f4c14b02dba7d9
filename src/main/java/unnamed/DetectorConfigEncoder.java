/*
 * ObjectEncoder singleton whose static block builds property maps for tags 1 to 4 through
 * CodecRegistry. Its encode method ends in an exception for every input: NullPointerException from
 * "throw null" when the object is null, and ClassCastException otherwise. It never writes to the
 * context.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

public final class DetectorConfigEncoder implements ObjectEncoder {
    public static final DetectorConfigEncoder INSTANCE = new DetectorConfigEncoder();

    static {
        // Builds the tag properties 1 to 4; the result is discarded.
        CodecRegistry.finish(CodecRegistry.propertyMap(MetricSpec.class, CodecRegistry.nextProperty(CodecRegistry.propertyMap(MetricSpec.class, CodecRegistry.nextProperty(CodecRegistry.propertyMap(MetricSpec.class, CodecRegistry.nextProperty(CodecRegistry.propertyMap(MetricSpec.class, new TagValue(1)), 2)), 3)), 4)));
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
