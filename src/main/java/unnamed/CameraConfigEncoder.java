/*
 * Firebase ObjectEncoder singleton that writes three fields of a DetectorSettings object. The
 * static block builds each field descriptor once from a name and an unmodifiable property map
 * keyed by MetricSpec.class that holds a TagValue of 1, 2 or 3. encode then adds the matching
 * settings field under each descriptor.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;
import java.io.IOException;
import java.util.HashMap;

public final class CameraConfigEncoder implements ObjectEncoder {
    public static final CameraConfigEncoder INSTANCE = new CameraConfigEncoder();
    public static final FieldDescriptor detectorModeDescriptor;
    public static final FieldDescriptor smoothingRatioDescriptor;
    public static final FieldDescriptor rawSizeMaskDescriptor;

    static {
        // Tag 1 pairs with detectorMode. Tags 2 and 3 below pair with the smoothing ratio and the
        // raw size mask flag in the same way.
        HashMap hashMap = CodecRegistry.propertyMap(MetricSpec.class, new TagValue(1));
        detectorModeDescriptor = new FieldDescriptor("detectorMode", MiscUtils.unmodifiableCopy(hashMap));
        HashMap hashMap2 = CodecRegistry.propertyMap(MetricSpec.class, new TagValue(2));
        smoothingRatioDescriptor = new FieldDescriptor("streamModeSmoothingRatio", MiscUtils.unmodifiableCopy(hashMap2));
        HashMap hashMap3 = CodecRegistry.propertyMap(MetricSpec.class, new TagValue(3));
        rawSizeMaskDescriptor = new FieldDescriptor("rawSizeMaskEnabled", MiscUtils.unmodifiableCopy(hashMap3));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Both casts throw ClassCastException if the encoder is handed a different object or
        // context type.
        DetectorSettings settings = (DetectorSettings) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        objectEncoderContext.add(detectorModeDescriptor, settings.detectorMode);
        objectEncoderContext.add(smoothingRatioDescriptor, settings.smoothingRatio);
        objectEncoderContext.add(rawSizeMaskDescriptor, settings.rawSizeMaskEnabled);
    }
}
