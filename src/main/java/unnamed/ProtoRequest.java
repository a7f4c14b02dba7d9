package unnamed;

/**
 * Request wrapper around a protobuf message that is also usable as a Flow.
 */
public final class ProtoRequest extends ProtoMessageBase2 implements Flow {
    

    public ProtoRequest(com.google.protobuf.c message) {
        super(message);
    }
}
