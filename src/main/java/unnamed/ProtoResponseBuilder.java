package unnamed;

public final class ProtoResponseBuilder extends ProtoMessageBase2 implements Flow {

    public ProtoResponseBuilder(com.google.protobuf.c messageLite) {
        super(messageLite);
    }
}
