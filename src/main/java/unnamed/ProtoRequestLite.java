package unnamed;

/**
 * Message type whose builder is handed directly to the base class.
 */
public final class ProtoRequestLite extends ProtoMessageBase2 implements Flow {

    public ProtoRequestLite(com.google.protobuf.c builder) {
        super(builder);
    }

}
