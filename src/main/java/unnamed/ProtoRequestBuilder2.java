package unnamed;

public final class ProtoRequestBuilder2 extends ProtoMessageBase2 implements RequestBuilderContract {


    public ProtoRequestBuilder2(com.google.protobuf.c message) {
        super(message);
    }
}
