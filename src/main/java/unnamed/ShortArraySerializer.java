/*
 * kotlinx.serialization codec for short[]. Encoding writes the first size elements, each tagged
 * with its index. Decoding appends each short to a ShortArrayBuilder whose buffer and position
 * track the elements read so far.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.AbstractEncoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.internal.ShortSerializer;

public final class ShortArraySerializer extends PrimitiveArrayCodec {
    /**
     * Shared instance that wraps the element serializer for single shorts.
     */
    public static final ShortArraySerializer INSTANCE = new ShortArraySerializer(ShortSerializer.INSTANCE);

    public ShortArraySerializer(KSerializer kSerializer) {
        super(kSerializer);
    }

    @Override
    public final int collectionSize(Object obj) {
        short[] array = (short[]) obj;
        array.getClass();
        return array.length;
    }

    @Override
    public final void readElement(CompositeDecoder decoder, int index, Object obj) {
        ShortArrayBuilder builder = (ShortArrayBuilder) obj;
        builder.getClass();
        short value = decoder.decodeShortElement(descriptor, index);
        // reserve runs before the write so the buffer has room. For example, at position 3 the
        // value goes to buffer[3] and position becomes 4.
        ByteOutputBase.reserve(builder);
        int position = builder.position;
        builder.position = position + 1;
        builder.buffer[position] = value;
    }

    @Override
    public final Object toBuilder(Object obj) {
        ShortArrayBuilder builder;
        short[] array = (short[]) obj;
        array.getClass();
        builder = new ShortArrayBuilder();
        // The given array becomes the buffer, with position at its end, so decoded elements are
        // appended after the existing ones. ensureCapacity(10) is then called on the builder.
        builder.buffer = array;
        builder.position = array.length;
        builder.ensureCapacity(10);
        return builder;
    }

    @Override
    public final Object empty() {
        return new short[0];
    }

    @Override
    public final void writeContent(AbstractEncoder encoder, Object obj, int size) {
        short[] array = (short[]) obj;
        encoder.getClass();
        array.getClass();
        // Only indices below size are written, so a smaller size drops the tail of the array.
        for (int index = 0; index < size; index++) {
            short value = array[index];
            encoder.encodeElement(descriptor, index);
            encoder.encodeShort(value);
        }
    }
}
