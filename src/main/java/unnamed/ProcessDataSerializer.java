/*
 * Writes and reads ProcessData as a two-element structure: element 0 is the int pid and element 1
 * is the string uuid. serialize writes both in index order. deserialize loops over whatever
 * indices the decoder reports and keeps a bit mask of the ones that arrived. It then passes that
 * mask, with the values, to ProcessData's constructor.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/** Stands for the kotlinx-serialization plugin's generated serializer of Firebase sessions' ProcessData: pid, then uuid. */
public final class ProcessDataSerializer implements GeneratedSerializer {
    public static final ProcessDataSerializer INSTANCE = new ProcessDataSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // INSTANCE can be used here because it is declared above and so is set before this static
        // block runs; 2 is the element count.
        descriptor = new PluginGeneratedSerialDescriptor("com.google.firebase.sessions.ProcessData", INSTANCE, 2);
        // false marks each element as not optional.
        descriptor.addElement("pid", false);
        descriptor.addElement("uuid", false);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        return new KSerializer[]{IntSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        ProcessData data = (ProcessData) value;
        CompositeEncoder out = encoder.beginStructure(descriptor);
        out.encodeIntElement(descriptor, 0, data.pid);
        out.encodeStringElement(descriptor, 1, data.uuid);
        out.endStructure(descriptor);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        CompositeDecoder in = decoder.beginStructure(descriptor);
        // Bit 1 is set once pid is read and bit 2 once uuid is; input carrying only uuid leaves
        // seen at 2, with pid still 0.
        int seen = 0;
        int pid = 0;
        String uuid = null;
        for (int index; (index = in.decodeElementIndex(descriptor)) != CompositeDecoder.DECODE_DONE; ) {
            if (index == 0) {
                pid = in.decodeIntElement(descriptor, 0);
                seen |= 1;
            } else if (index == 1) {
                uuid = in.decodeStringElement(descriptor, 1);
                seen |= 2;
            } else {
                // An index other than 0 or 1 ends decoding with an error instead of being skipped.
                throw new UnknownFieldException(index);
            }
        }
        in.endStructure(descriptor);
        return new ProcessData(seen, pid, uuid);
    }
}
