package unnamed;

public final class StringPayloadMessage extends MessageWithUnknownFields {
    private static final StringPayloadMessage DEFAULT_INSTANCE = new StringPayloadMessage();
    private int bitField0_;
    private boolean flag_;
    private String text_ = "";
    private ProtoList payload_ = ProtoLists.EMPTY;

    static {
        MessageWithUnknownFields.registerDefaultInstance(StringPayloadMessage.class, DEFAULT_INSTANCE);
    }

    // Answers a message operation selected by its 1-based code.
    @Override
    public final Object handleOperation(int i) {
        int operation = i - 1;
        if (operation == 2) {
            return new RawMessageLayout(DEFAULT_INSTANCE, "", new Object[]{"", "", "", NestedEntry.class, ""});
        }
        if (operation == 3) {
            return new StringPayloadMessage();
        }
        if (operation != 4) {
            if (operation != 5) {
                if (operation != 6) {
                    return null;
                }
                return MessageWithUnknownFields.newParser(StringPayloadMessage.class);
            }
            return DEFAULT_INSTANCE;
        }
        return new DefaultInstanceBuilder(DEFAULT_INSTANCE);
    }

    public final String getText() {
        return this.text_;
    }
}
