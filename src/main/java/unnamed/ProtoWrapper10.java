package unnamed;

/**
 * This class adds nothing to its base class except the Flow type.
 */
public final class ProtoWrapper10 extends ProtoMessageBase2 implements Flow {
    public ProtoWrapper10(com.google.protobuf.c origin) {
        super(origin);
    }
}
