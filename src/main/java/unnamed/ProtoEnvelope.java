package unnamed;

import java.util.Objects;

final public class ProtoEnvelope extends DelegateSource {
    public static final int VERSION = 0;

    private EnvelopeHeader header;
    private ByteStringValue payload = ByteStringValue.EMPTY;
    private int version;

    private static final ProtoEnvelope DEFAULT_INSTANCE;

    private int bitField0;

    static {
        DEFAULT_INSTANCE = new ProtoEnvelope();
        DelegateSource.registerDefaultInstance(ProtoEnvelope.class, DEFAULT_INSTANCE);
    }

    public static void setHeader(ProtoEnvelope envelope, EnvelopeHeader value) {
        envelope.header = value;
        envelope.bitField0 |= 1;
    }

    public static ProtoEnvelopeBuilder newBuilder() {
        return (ProtoEnvelopeBuilder) ProtoEnvelope.DEFAULT_INSTANCE.createBuilder();
    }

    public static ProtoEnvelope parseFrom(ByteStringValue data, ExtensionRegistry extensionRegistry)
            throws ProtoParseException {
        return (ProtoEnvelope) DelegateSource.parseFrom(ProtoEnvelope.DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static void setPayload(ProtoEnvelope envelope, LiteralByteString value) {
        Objects.requireNonNull(value);
        envelope.payload = value;
    }

    @Override
    public final Object dynamicMethod(int method) {
        int step = method - 1;
        if (step != 2) {
            if (step != 3) {
                if (step != 4) {
                    return step != 5 ? null : ProtoEnvelope.DEFAULT_INSTANCE;
                }

                return new ProtoEnvelopeBuilder(ProtoEnvelope.DEFAULT_INSTANCE);
            }

            return new ProtoEnvelope();
        }

        return new RawMessageInfo(ProtoEnvelope.DEFAULT_INSTANCE, "",
            new Object[]{"", "", "", ""});
    }

    public final int getVersion() {
        return this.version;
    }

    public final EnvelopeHeader getHeader() {
        EnvelopeHeader value = this.header;
        if (value == null) {
            value = EnvelopeHeader.getDefaultInstance();
        }

        return value;
    }

    public final ByteStringValue getPayload() {
        return this.payload;
    }
}
