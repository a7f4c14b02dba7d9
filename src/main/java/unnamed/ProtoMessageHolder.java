package unnamed;

public final class ProtoMessageHolder extends ProtoMessageBase2 implements MessageAccessor {
    public ProtoMessageHolder(com.google.protobuf.c message) {
        super(message);
    }
}
