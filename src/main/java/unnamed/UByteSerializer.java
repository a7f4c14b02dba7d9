/*
 * A kotlinx.serialization serializer for UByteValue. It encodes the value as an inline primitive
 * byte under the serial name kotlin.UByte, so formats see an ordinary byte while the descriptor
 * still records the unsigned type.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ByteSerializer;
import kotlinx.serialization.internal.InlineClassDescriptorKt;

public final class UByteSerializer implements KSerializer {
    public static final UByteSerializer INSTANCE = new UByteSerializer();
    public static final SerialDescriptor descriptor = InlineClassDescriptorKt.InlinePrimitiveDescriptor("kotlin.UByte", ByteSerializer.INSTANCE);

    @Override
    public final Object deserialize(Decoder decoder) {
        // The stored byte's bits pass through unchanged in both directions, so a value held as
        // byte -56 is written as -56 and read back as -56.
        byte value = decoder.decodeInline(descriptor).decodeByte();
        return new UByteValue(value);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        byte data = ((UByteValue) obj).data;
        encoder.encodeInline(descriptor).encodeByte(data);
    }
}
