package unnamed;

/**
 * Message type whose builder is handed directly to the base class.
 */
public final class ProtoResponseLite extends ProtoMessageBase2 implements ProtoResponseLiteOrBuilder {

    public ProtoResponseLite(com.google.protobuf.c builder) {
        super(builder);
    }

}
