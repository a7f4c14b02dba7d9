package unnamed;

import kotlinx.serialization.KSerializer;

public final class ShortArraySerializer extends PrimitiveArrayCodec {
    public static final ShortArraySerializer INSTANCE = new ShortArraySerializer(ShortCodec.INSTANCE);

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
    public final void readElement(ElementDecoder decoder, int index, Object obj) {
        ShortArrayAccumulator builder = (ShortArrayAccumulator) obj;
        builder.getClass();
        short value = decoder.readShort(descriptor, index);
        ByteOutputBase.reserve(builder);
        int position = builder.position;
        builder.position = position + 1;
        builder.buffer[position] = value;
    }

    @Override
    public final Object toBuilder(Object obj) {
        ShortArrayAccumulator builder;
        short[] array = (short[]) obj;
        array.getClass();
        builder = new ShortArrayAccumulator();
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
    public final void writeContent(ElementEncoder encoder, Object obj, int size) {
        short[] array = (short[]) obj;
        encoder.getClass();
        array.getClass();
        for (int index = 0; index < size; index++) {
            short value = array[index];
            encoder.beginElement(descriptor, index);
            encoder.writeShort(value);
        }
    }
}
