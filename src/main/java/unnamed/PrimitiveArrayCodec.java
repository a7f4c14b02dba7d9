package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.AbstractEncoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.internal.PrimitiveArrayDescriptor;

// Stands for kotlinx-serialization's PrimitiveArraySerializer: an array's descriptor over its element's, and the steps each primitive array serializer fills in.
public abstract class PrimitiveArrayCodec {
    public final SerialDescriptor descriptor;

    public PrimitiveArrayCodec(KSerializer element) {
        this.descriptor = new PrimitiveArrayDescriptor(element.getDescriptor());
    }

    public abstract int collectionSize(Object array);

    public abstract void readElement(CompositeDecoder decoder, int index, Object builder);

    public abstract Object toBuilder(Object array);

    public abstract Object empty();

    public abstract void writeContent(AbstractEncoder encoder, Object array, int size);
}
