package unnamed;

import java.util.List;

public final class ListMessage extends MessageWithUnknownFields {
    private static final ListMessage DEFAULT_INSTANCE = new ListMessage();
    private ProtoList items_ = ProtoLists.EMPTY;

    static {
        MessageWithUnknownFields.registerDefaultInstance(ListMessage.class, DEFAULT_INSTANCE);
    }

    public static ListMessage parseFrom(byte[] bytes, LazySingleton registry) {
        return (ListMessage) MessageWithUnknownFields.parseMessage(DEFAULT_INSTANCE, bytes, registry);
    }

    // Answers a message operation selected by its 1-based code.
    @Override
    public final Object handleOperation(int i) {
        int operation = i - 1;
        if (operation == 2) {
            return new RawMessageLayout(DEFAULT_INSTANCE, "", new Object[]{""});
        }
        if (operation == 3) {
            return new ListMessage();
        }
        if (operation != 4) {
            if (operation != 5) {
                if (operation != 6) {
                    return null;
                }
                return MessageWithUnknownFields.newParser(ListMessage.class);
            }
            return DEFAULT_INSTANCE;
        }
        return new DefaultInstanceBuilder(DEFAULT_INSTANCE);
    }

    public final List getItems() {
        return this.items_;
    }
}
