package unnamed;

public final class SequencedMessage extends DelegateSource {
    private static final SequencedMessage DEFAULT_INSTANCE = new SequencedMessage();
    private int bitField0;
    private int sequence;
    private PayloadMessage payload;

    static {
        DelegateSource.registerDefaultInstance(SequencedMessage.class, DEFAULT_INSTANCE);
    }

    public static SequencedMessageBuilder newBuilder() {
        return (SequencedMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static SequencedMessage parseFrom(ByteStringValue byteStringValue, mv6 extensionRegistry) throws InvalidProtocolException {
        return (SequencedMessage) DelegateSource.parseMessage(DEFAULT_INSTANCE, byteStringValue, extensionRegistry);
    }

    public static void setSequence(SequencedMessage sequencedMessage, int i) {
        sequencedMessage.sequence = i;
    }

    public static void setPayload(SequencedMessage sequencedMessage, PayloadMessage payload) {
        sequencedMessage.payload = payload;
        sequencedMessage.bitField0 |= 1;
    }

    @Override
    public final Object dynamicMethod(int i) {
        switch (i - 1) {
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new SequencedMessage();
            case 4:
                return new SequencedMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public final int getSequence() {
        return this.sequence;
    }

    public final PayloadMessage getPayload() {
        PayloadMessage payload = this.payload;
        return payload == null ? PayloadMessage.getDefaultInstance() : payload;
    }
}
