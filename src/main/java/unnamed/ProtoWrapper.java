package unnamed;

public final class ProtoWrapper extends ProtoMessageBase2 implements ProtoContract {

    public ProtoWrapper(com.google.protobuf.c p) {
        super(p);
    }
}
