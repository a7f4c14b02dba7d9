/*
 * Writes a rollout assignment through Firebase encoders as two named fields, rolloutId and
 * variantId. The field descriptors are created once and shared by every encode call.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;
import java.io.IOException;

public final class RolloutAssignmentEncoder implements ObjectEncoder {
    public static final RolloutAssignmentEncoder INSTANCE = new RolloutAssignmentEncoder();
    public static final FieldDescriptor ROLLOUT_ID_KEY = FieldDescriptor.of("rolloutId");
    public static final FieldDescriptor VARIANT_ID_KEY = FieldDescriptor.of("variantId");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // The object must also be a RolloutVariantFactory, because both ids are read from that
        // type; the fields are added in this order.
        RolloutVariant rolloutVariant = (RolloutVariant) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        objectEncoderContext.add(ROLLOUT_ID_KEY, ((RolloutVariantFactory) rolloutVariant).rolloutId);
        objectEncoderContext.add(VARIANT_ID_KEY, ((RolloutVariantFactory) rolloutVariant).variantId);
    }
}
