/*
 * Protobuf-lite message pairing an int sequence with a PayloadMessage. One registered
 * DEFAULT_INSTANCE backs newBuilder, parseFrom and the runtime hooks in dynamicMethod. The static
 * setters write fields directly, and bit 1 of bitField0 records that the payload is set.
 */
package unnamed;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

public final class SequencedMessage extends GeneratedMessageLite {
    private static final SequencedMessage DEFAULT_INSTANCE = new SequencedMessage();
    private int bitField0;
    private int sequence;
    private PayloadMessage payload;

    static {
        // Registration lets the protobuf runtime find this class's default instance when parsing
        // or building.
        GeneratedMessageLite.registerDefaultInstance(SequencedMessage.class, DEFAULT_INSTANCE);
    }

    public static SequencedMessageBuilder newBuilder() {
        return (SequencedMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static SequencedMessage parseFrom(ByteString byteStringValue, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteStringValue, extensionRegistry);
    }

    public static void setSequence(SequencedMessage sequencedMessage, int i) {
        // Leaves bitField0 unchanged; only the payload has a presence bit here.
        sequencedMessage.sequence = i;
    }

    public static void setPayload(SequencedMessage sequencedMessage, PayloadMessage payload) {
        sequencedMessage.payload = payload;
        sequencedMessage.bitField0 |= 1;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Ordinals follow GeneratedMessageLite.MethodToInvoke: 2 builds message info, 3 makes a
        // new instance, 4 a builder, 5 returns the default, and 6 a parser. 0 reports the memoized
        // initialized state as 1, and 1 falls through to the default case.
        switch (method.ordinal()) {
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new SequencedMessage();
            case 4:
                return new SequencedMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 0:
                return (byte) 1;
            case 6:
                return new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }

    public final int getSequence() {
        return this.sequence;
    }

    public final PayloadMessage getPayload() {
        PayloadMessage payload = this.payload;
        // Never returns null; an unset payload reads as PayloadMessage's default instance.
        return payload == null ? PayloadMessage.getDefaultInstance() : payload;
    }
}
