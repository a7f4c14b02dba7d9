/*
 * Static descriptor helpers. checkDescriptor compares a descriptor's kind with an expected kind.
 * hasSerialAnnotation returns true when the builder's settings enable names or when the descriptor
 * carries a NamesAnnotation.
 */
package unnamed;

import java.util.Collection;

import kotlinx.serialization.descriptors.SerialDescriptor;

public abstract class SerializerUtils implements ny4 {
    public static final SerializerOptions defaultOptions;

    static {
        defaultOptions = new SerializerOptions((byte) 6);
    }

    public static final void checkDescriptor(DescriptorBuilder jsonElementDescriptorBuilder, SerialDescriptor descriptor) {
        Equality.compare(descriptor.e(), SerialKinds.EXPECTED);
    }

    public static final boolean hasSerialAnnotation(DescriptorBuilder jsonElementDescriptorBuilder, SerialDescriptor descriptor) {
        // The settings flag wins regardless of the descriptor's annotations.
        if (jsonElementDescriptorBuilder.settings.namesEnabled) {
            return true;
        }
        Iterable annotations;
        // An empty collection returns false without creating an iterator.
        if ((annotations = descriptor.getAnnotations()) instanceof Collection && ((java.util.Collection) annotations).isEmpty()) {
            return false;
        }
        for (Object element : annotations) {
            if (!(element instanceof NamesAnnotation)) continue;
            return true;
        }

        return false;
    }
}
