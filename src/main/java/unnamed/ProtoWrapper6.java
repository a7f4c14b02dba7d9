package unnamed;

/**
 * Adds no behavior; only ties the base wrapper to ProtoMessageType.
 */
public final class ProtoWrapper6 extends ProtoMessageBase2 implements ProtoMessageType {

    public ProtoWrapper6(com.google.protobuf.c message) {
        super(message);
    }
}
