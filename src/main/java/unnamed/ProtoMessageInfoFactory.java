/*
 * Resolves message info for protobuf lite classes. isSupported accepts subclasses of
 * GeneratedMessageLite, and messageInfoFor asks that class's default instance to build its info.
 * Callers should check isSupported before messageInfoFor, because an instance with a nonzero kind
 * throws instead of answering.
 */
package unnamed;

public final class ProtoMessageInfoFactory implements MessageInfoFactory2 {

    /**
     * Shared instance of the generated-message kind.
     */
    public static final ProtoMessageInfoFactory DEFAULT_INSTANCE = new ProtoMessageInfoFactory((byte) 0);

    // 0 serves generated messages; any other value acts as a factory that supports nothing
    public final byte kind;

    public ProtoMessageInfoFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public final boolean isSupported(Class cls) {
        switch (kind) {
            case 0:
                return com.google.protobuf.GeneratedMessageLite.class.isAssignableFrom(cls);
            default:
                return false;
        }
    }

    @Override
    public final MessageInfo messageInfoFor(Class cls) {
        switch (kind) {
            case 0:
                {
                    MessageInfo info = null;
                    if (com.google.protobuf.GeneratedMessageLite.class.isAssignableFrom(cls)) {
                        try {
                            // Any exception from getting the default instance or building its info
                            // is passed to RuntimeErrors.raise with the class name attached.
                            info = (MessageInfo) com.google.protobuf.GeneratedMessageLite
                                    .getDefaultInstance(cls.asSubclass(com.google.protobuf.GeneratedMessageLite.class))
                                    .buildMessageInfo();
                        } catch (Exception e) {
                            RuntimeErrors.raise("Unable to get message info for ".concat(cls.getName()), e);
                        }
                    } else {
                        // A class outside GeneratedMessageLite goes to ErrorLog.fail, and info is
                        // still null here if that call returns.
                        ErrorLog.fail("Unsupported message type: ".concat(cls.getName()));
                    }
                    return info;
                }
            default:
                throw new IllegalStateException("This should never be called.");
        }
    }
}
