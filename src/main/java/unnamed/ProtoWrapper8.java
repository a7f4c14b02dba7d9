package unnamed;

/**
 * Passes the delegate straight to the base class and adds the Flow type without members of its
 * own.
 */
public final class ProtoWrapper8 extends ProtoMessageBase2 implements Flow {
    public ProtoWrapper8(com.google.protobuf.c delegate) {
        super(delegate);
    }

}
