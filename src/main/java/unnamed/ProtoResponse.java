package unnamed;

/**
 * Response wrapper around a protobuf message that implements ResponseContract.
 */
public final class ProtoResponse extends ProtoMessageBase2 implements ResponseContract {

    public ProtoResponse(com.google.protobuf.c message) {
        super(message);
    }

}
