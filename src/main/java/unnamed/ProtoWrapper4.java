package unnamed;

/**
 * Adds only the Flow interface. All behaviour comes from ProtoMessageBase2 over the delegate.
 */
public final class ProtoWrapper4 extends ProtoMessageBase2 implements Flow {
    public ProtoWrapper4(com.google.protobuf.c delegate) { super(delegate); }
}
