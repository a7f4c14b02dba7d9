package unnamed;

/**
 * Adds the Flow type to the base wrapper and passes the node through unchanged.
 */
public final class ProtoMessageWrapper5 extends ProtoMessageBase2 implements Flow {

    public ProtoMessageWrapper5(com.google.protobuf.GeneratedMessageLite node) {
        super(node);
    }
}
