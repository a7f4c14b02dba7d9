/*
 * Follows WrappedDescriptor.original links recursively and returns null once it reaches a
 * descriptor of any other type.
 */
package unnamed;

import kotlin.reflect.KClass;
import kotlinx.serialization.descriptors.SerialDescriptor;

public abstract class DescriptorUtil {
    public static final KClass unwrap(SerialDescriptor serialDescriptor) {
        if (serialDescriptor instanceof WrappedDescriptor) {
            return unwrap(((WrappedDescriptor) serialDescriptor).original);
        }
        return null;
    }
}
