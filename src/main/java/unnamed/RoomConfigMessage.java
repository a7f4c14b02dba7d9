/*
 * Protobuf-lite message with a presence bit field, one boolean and three strings that start empty
 * rather than null. All runtime behavior goes through dynamicMethod, which protobuf-lite calls
 * with a MethodToInvoke to get the default instance, parser, builder and message info.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class RoomConfigMessage extends GeneratedMessageLite {
    private static final RoomConfigMessage DEFAULT_INSTANCE;
    private int bitField;
    private boolean flagged;
    private String text1 = "";
    private String text2 = "";
    private String text3 = "";

    static {
        RoomConfigMessage roomConfigMessage = new RoomConfigMessage();
        DEFAULT_INSTANCE = roomConfigMessage;
        // Registration lets the protobuf runtime find the default instance by class, so it must
        // run before any parse or build.
        GeneratedMessageLite.registerDefaultInstance(RoomConfigMessage.class, roomConfigMessage);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Ordinals in protobuf-lite order: 0 get memoized isInitialized, 1 set it (ignored here),
        // 2 build message info, 3 new mutable instance, 4 new builder, 5 default instance, 6
        // parser.
        switch (method.ordinal()) {
            case 0:
                // Reports the message as always initialized.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = {"", "", "", "", ""};
                RoomConfigMessage roomConfigMessage = DEFAULT_INSTANCE;
                return newMessageInfo(roomConfigMessage, "", objArr);
            case 3:
                return new RoomConfigMessage();
            case 4:
                return new MessageDefaults(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // A fresh parser on each call, all sharing the one default instance as prototype.
                return new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }
}
