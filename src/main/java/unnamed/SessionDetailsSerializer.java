/*
 * Converts a session record with four fields to and from kotlinx.serialization form. A
 * plugin-style descriptor names the fields, and childSerializers gives one serializer per field in
 * the same index order. deserialize accepts the fields in any order, keeps a bit for each one it
 * has read, and hands that bitmask to the SessionDetails constructor. serialize always writes all
 * four fields in index order.
 */
package unnamed;

// Stands in for Firebase sessions' internals: the generated serializer of SessionDetails, its four fields by name.
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class SessionDetailsSerializer implements GeneratedSerializer {
    public static final SessionDetailsSerializer INSTANCE = new SessionDetailsSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // The serial name is what encoded data is matched against, and 4 is the element count; the
        // false passed to each addElement marks that field as not optional.
        PluginGeneratedSerialDescriptor d = new PluginGeneratedSerialDescriptor("com.google.firebase.sessions.SessionDetails", INSTANCE, 4);
        d.addElement("sessionId", false);
        d.addElement("firstSessionId", false);
        d.addElement("sessionIndex", false);
        d.addElement("sessionStartTimestampUs", false);
        descriptor = d;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        // The array position must equal the element index: 0 and 1 are strings, 2 an int, 3 a
        // long.
        return new KSerializer[] {StringSerializer.INSTANCE, StringSerializer.INSTANCE, IntSerializer.INSTANCE, LongSerializer.INSTANCE};
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }

    @Override
    public Object deserialize(Decoder decoder) {
        CompositeDecoder in = decoder.beginStructure(descriptor);
        String sessionId = null;
        String firstSessionId = null;
        int sessionIndex = 0;
        long timestamp = 0L;
        // One bit for each field read; SessionDetails fails on a missing one.
        int seen = 0;
        // Decoders can return indexes in any order, so the loop runs until DECODE_DONE; a field
        // that never arrives keeps its null or 0 default.
        for (int index = in.decodeElementIndex(descriptor); index != CompositeDecoder.DECODE_DONE; index = in.decodeElementIndex(descriptor)) {
            switch (index) {
                case 0:
                    sessionId = in.decodeStringElement(descriptor, 0);
                    break;
                case 1:
                    firstSessionId = in.decodeStringElement(descriptor, 1);
                    break;
                case 2:
                    sessionIndex = in.decodeIntElement(descriptor, 2);
                    break;
                case 3:
                    timestamp = in.decodeLongElement(descriptor, 3);
                    break;
                // Any index outside 0 to 3 stops decoding with an exception.
                default:
                    throw new kotlinx.serialization.UnknownFieldException(index);
            }
            // Only indexes 0 to 3 get here, so seen builds a 4-bit mask; reading all four gives
            // 1|2|4|8 = 15, and leaving out sessionIndex gives 11.
            seen |= 1 << index;
        }
        in.endStructure(descriptor);
        // The constructor takes the timestamp and the mask first, and the three other fields after
        // them.
        return new SessionDetails(timestamp, seen, sessionId, firstSessionId, sessionIndex);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        SessionDetails details = (SessionDetails) value;
        // Each encodeXxxElement call uses the same descriptor and index as the matching decode
        // call, so a written record reads back unchanged.
        CompositeEncoder out = encoder.beginStructure(descriptor);
        out.encodeStringElement(descriptor, 0, details.sessionId);
        out.encodeStringElement(descriptor, 1, details.firstSessionId);
        out.encodeIntElement(descriptor, 2, details.sessionIndex);
        out.encodeLongElement(descriptor, 3, details.sessionStartTimestampUs);
        out.endStructure(descriptor);
    }
}
