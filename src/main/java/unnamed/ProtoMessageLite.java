/*
 * Protobuf-lite message with a config submessage and a repeated items field, registered with its
 * shared default instance at class load. dynamicMethod answers the runtime's numbered requests.
 * getConfig falls back to ConfigMessage's default instance when no config is set.
 */
package unnamed;

import java.util.List;

public final class ProtoMessageLite extends MessageWithUnknownFields {
    private static final ProtoMessageLite DEFAULT_INSTANCE = new ProtoMessageLite();
    private int bitField0;
    private ConfigMessage config;
    private ProtoList itemsList = ProtoArrayList.EMPTY_LIST;

    static {
        MessageWithUnknownFields.registerDefaultInstance(ProtoMessageLite.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Method minus one selects the result: 0 gives byte 1, 2 the schema info, 3 a new
        // instance, 4 a builder, 5 the default instance and 6 the parser. Any other value,
        // including 1, gives null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", ItemMessage.class, ""};
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ProtoMessageLite();
            case 4:
                return new MessageBuilderCopy(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return MessageWithUnknownFields.parserFor(ProtoMessageLite.class);
            default:
                return null;
        }
    }

    public final List getItemsList() {
        return this.itemsList;
    }

    public final ConfigMessage getConfig() {
        ConfigMessage configMessage = this.config;
        if (configMessage == null) {
            return ConfigMessage.getDefaultInstance();
        }
        return configMessage;
    }
}
