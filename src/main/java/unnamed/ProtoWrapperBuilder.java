package unnamed;

/**
 * Adds no state or behavior of its own; the message goes straight to the superclass.
 */
public final class ProtoWrapperBuilder extends ProtoMessageBase2 implements ProtoBuilderContract {
    public ProtoWrapperBuilder(com.google.protobuf.c message) {
        super(message);
    }
}
