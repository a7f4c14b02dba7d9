package unnamed;

public final class ProtoRequestHolder extends ProtoMessageBase2 implements ProtoMessageView {
    public ProtoRequestHolder(com.google.protobuf.c message) {
        super(message);
    }
}
