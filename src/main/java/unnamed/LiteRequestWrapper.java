package unnamed;

/**
 * ProtoMessageBase2 subclass that only passes its constructor argument on.
 */
public final class LiteRequestWrapper extends ProtoMessageBase2 implements Flow {

    public LiteRequestWrapper(com.google.protobuf.c h) {
        super(h);
    }
}
