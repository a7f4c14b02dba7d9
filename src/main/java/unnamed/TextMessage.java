package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/** Stands for the generated protobuf-lite message that TextMessageBuilder builds: one text field. */
public final class TextMessage extends GeneratedMessageLite {
    private static final TextMessage DEFAULT_INSTANCE = new TextMessage();
    private String text_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(TextMessage.class, DEFAULT_INSTANCE);
    }

    public static void setText(TextMessage message, String value) {
        value.getClass();
        message.text_ = value;
    }

    public final String getText() {
        return text_;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208", new Object[] {"text_"});
            case NEW_MUTABLE_INSTANCE:
                return new TextMessage();
            case NEW_BUILDER:
                return new TextMessageBuilder(DEFAULT_INSTANCE);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                return new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }
}
