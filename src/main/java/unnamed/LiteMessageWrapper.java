package unnamed;

public final class LiteMessageWrapper extends ProtoMessageBase2 implements th3 {

    /**
     * Only hands the message to ProtoMessageBase2 and adds no behavior of its own.
     */
    public LiteMessageWrapper(com.google.protobuf.c messageLite) {
        super(messageLite);
    }

}
