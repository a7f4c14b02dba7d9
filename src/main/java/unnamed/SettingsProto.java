/*
 * A protobuf-lite style message with two ProtoValue fields whose presence is tracked as bits 1 and
 * 2 of bitField0. Each static setter stores a value and sets its bit.
 */
package unnamed;

public final class SettingsProto extends LiteMessage implements Initializable {
    private static final SettingsProto DEFAULT_INSTANCE;
    private int bitField0;
    private ProtoValue firstField;
    private ProtoValue secondField;

    static {
        SettingsProto defaultInstance = new SettingsProto();
        DEFAULT_INSTANCE = defaultInstance;
        LiteMessage.registerDefault(SettingsProto.class, defaultInstance);
    }

    public static ExtendableMessageImpl newBuilder() {
        return (ExtendableMessageImpl) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setFirst(SettingsProto message, ProtoValue value) {
        message.firstField = value;
        message.bitField0 |= 1;
    }

    public static void setSecond(SettingsProto message, ProtoValue value) {
        message.secondField = value;
        message.bitField0 |= 2;
    }

    @Override
    public final Object dynamicMethod(int method, LiteMessage message) {
        // Dispatches on method minus one. Method 1 returns byte 1, 3 a MessageSchemaInfo over the
        // default instance, 4 a new empty message, 5 a new builder and 6 the shared default
        // instance. Method 2, 7 or any other code returns null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 3:
                return new SettingsProto();
            case 2:
                Object[] os = {"", "", ""};
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", os);
            case 4:
                return new ExtendableMessageImpl(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
            default:
                return null;
        }
    }
}
