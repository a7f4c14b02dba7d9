/*
 * Builds the descriptor of an inline class that wraps a primitive by handing off to the library's
 * InlinePrimitiveDescriptor.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.InlineClassDescriptor;
import kotlinx.serialization.internal.InlineClassDescriptorKt;

// Stands for kotlinx-serialization's InlinePrimitiveDescriptor, typed as the InlineClassDescriptor it builds.
public final class InlineDescriptorFactory {
    private InlineDescriptorFactory() {}

    public static InlineClassDescriptor create(String name, KSerializer primitive) {
        // The cast narrows the library's SerialDescriptor result, and it throws ClassCastException
        // if another type comes back.
        return (InlineClassDescriptor) InlineClassDescriptorKt.InlinePrimitiveDescriptor(name, primitive);
    }
}
