package unnamed;

public final class ProtoRequestHolderB extends ProtoMessageBase2 implements ProtoMessageView {
    public ProtoRequestHolderB(com.google.protobuf.c message) {
        super(message);
    }
}
