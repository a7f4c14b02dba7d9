/*
 * Protobuf-lite message that holds a header, a payload and a version. It is created through
 * newBuilder or parseFrom, both of which start from the registered DEFAULT_INSTANCE. The static
 * setters are the only way the header and payload change, and dynamicMethod supplies the parser,
 * builder and default instance that the protobuf runtime asks for.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.Objects;

final public class ProtoEnvelope extends GeneratedMessageLite {
    public static final int VERSION = 0;

    private EnvelopeHeader header;
    private ByteString payload = ByteString.EMPTY;
    private int version;

    private static final ProtoEnvelope DEFAULT_INSTANCE;

    private int bitField0;

    static {
        DEFAULT_INSTANCE = new ProtoEnvelope();
        GeneratedMessageLite.registerDefaultInstance(ProtoEnvelope.class, DEFAULT_INSTANCE);
    }

    public static void setHeader(ProtoEnvelope envelope, EnvelopeHeader value) {
        envelope.header = value;
        // Bit 1 of bitField0 marks the header as set, so the runtime can tell an explicitly set
        // header apart from an absent one.
        envelope.bitField0 |= 1;
    }

    public static ProtoEnvelopeBuilder newBuilder() {
        return (ProtoEnvelopeBuilder) ProtoEnvelope.DEFAULT_INSTANCE.createBuilder();
    }

    public static ProtoEnvelope parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Decodes using the default instance as the prototype; malformed bytes raise
        // InvalidProtocolBufferException.
        return GeneratedMessageLite.parseFrom(ProtoEnvelope.DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static void setPayload(ProtoEnvelope envelope, ByteString value) {
        // A null payload is rejected here, so the payload field always holds a ByteString,
        // starting from ByteString.EMPTY.
        Objects.requireNonNull(value);
        envelope.payload = value;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Dispatches on the MethodToInvoke ordinal: 0 returns 1, 2 builds message info, 3 a new
        // instance, 4 a builder, 5 the default instance, 6 a parser, and any other ordinal,
        // including 1, returns null.
        int step = method.ordinal();
        if (step != 2) {
            if (step != 3) {
                if (step != 4) {
                    if (step == 0) {
                        return (byte) 1;
                    }
                    if (step == 6) {
                        return new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                    }
                    return step != 5 ? null : ProtoEnvelope.DEFAULT_INSTANCE;
                }

                return new ProtoEnvelopeBuilder(ProtoEnvelope.DEFAULT_INSTANCE);
            }

            return new ProtoEnvelope();
        }

        return newMessageInfo(ProtoEnvelope.DEFAULT_INSTANCE, "",
            new Object[]{"", "", "", ""});
    }

    public final int getVersion() {
        return this.version;
    }

    public final EnvelopeHeader getHeader() {
        EnvelopeHeader value = this.header;
        // An unset header reads as EnvelopeHeader's default instance rather than null.
        if (value == null) {
            value = EnvelopeHeader.getDefaultInstance();
        }

        return value;
    }

    public final ByteString getPayload() {
        return this.payload;
    }
}
