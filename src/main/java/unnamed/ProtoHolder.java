package unnamed;

/**
 * Adds nothing to ProtoMessageBase2 beyond implementing Flow.
 */
public final class ProtoHolder extends ProtoMessageBase2 implements Flow {
    public ProtoHolder(com.google.protobuf.c message) {
        super(message);
    }
}
