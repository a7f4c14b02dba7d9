package unnamed;

/**
 * Adds nothing to its base; it wraps the given message and marks it as a Flow.
 */
public final class ProtoRequestBuilder extends ProtoMessageBase2 implements Flow {

    public ProtoRequestBuilder(com.google.protobuf.c messageLite) {
        super(messageLite);
    }
}
