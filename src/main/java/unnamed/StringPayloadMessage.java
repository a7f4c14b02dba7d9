/*
 * Protobuf-lite message with a presence bit field, a boolean flag, a text string and a repeated
 * payload list. The default instance is registered in the static block so the runtime can create,
 * build and parse this type.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;

public final class StringPayloadMessage extends GeneratedMessageLite {
    private static final StringPayloadMessage DEFAULT_INSTANCE = new StringPayloadMessage();
    private int bitField0_;
    private boolean flag_;
    private String text_ = "";
    private Internal.ProtobufList payload_ = GeneratedMessageLite.emptyProtobufList();

    static {
        GeneratedMessageLite.registerDefaultInstance(StringPayloadMessage.class, DEFAULT_INSTANCE);
    }

    // Answers a message operation, selected by its ordinal.
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Ordinals follow MethodToInvoke: 0 returns 1 (initialized), 2 message info, 3 a new
        // instance, 4 a builder, 5 the default instance, and 6 a parser. Ordinal 1 and any other
        // value return null.
        int operation = method.ordinal();
        if (operation == 2) {
            // NestedEntry.class in the info array gives the element type of the repeated message
            // field.
            return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", NestedEntry.class, ""});
        }
        if (operation == 3) {
            return new StringPayloadMessage();
        }
        if (operation == 0) {
            return (byte) 1;
        }
        if (operation != 4) {
            if (operation != 5) {
                if (operation != 6) {
                    return null;
                }
                return new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
            }
            return DEFAULT_INSTANCE;
        }
        return new DefaultInstanceBuilder(DEFAULT_INSTANCE);
    }

    public final String getText() {
        // Returns the empty string for a message whose text was never set.
        return this.text_;
    }
}
