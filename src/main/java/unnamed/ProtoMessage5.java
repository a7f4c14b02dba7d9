package unnamed;

public final class ProtoMessage5 extends ProtoMessageBase2 implements ProtoMessageContract {
    /**
     * Adds nothing beyond passing the message to the superclass constructor.
     */
    public ProtoMessage5(com.google.protobuf.c message) {
        super(message);
    }
}
