/*
 * kotlinx.serialization serializer for an unsigned long carried as an inline value over a signed
 * long: serialize unwraps UnsignedLong's value and writes it through encodeInline, and deserialize
 * reads a long the same way and wraps it again.
 */
package unnamed;

import kotlinx.serialization.internal.LongSerializer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.InlineClassDescriptor;

public final class ULongSerializer implements KSerializer {
    public static final ULongSerializer INSTANCE = new ULongSerializer();

    /**
     * Names the type "kotlin.ULong" and bases it on LongSerializer, and both directions use this
     * one descriptor so values round-trip.
     */
    public static final InlineClassDescriptor DESCRIPTOR = InlineDescriptorFactory.create("kotlin.ULong", LongSerializer.INSTANCE);

    @Override
    public Object deserialize(Decoder decoder) {
        return new UnsignedLong(decoder.decodeInline(DESCRIPTOR).decodeLong());
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        // Any object that is not an UnsignedLong fails here with ClassCastException.
        encoder.encodeInline(DESCRIPTOR).encodeLong(((UnsignedLong) obj).value);
    }
}
