package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/** Stands for a generated protobuf-lite message that ProtoMessage6 holds; no file gives its fields, so it carries none. */
public final class ExtraMessage extends GeneratedMessageLite {
    private static final ExtraMessage DEFAULT_INSTANCE = new ExtraMessage();

    static {
        GeneratedMessageLite.registerDefaultInstance(ExtraMessage.class, DEFAULT_INSTANCE);
    }

    public static ExtraMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case NEW_MUTABLE_INSTANCE:
                return new ExtraMessage();
            case NEW_BUILDER:
                return new DefaultInstanceBuilder(DEFAULT_INSTANCE);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                return new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }
}
