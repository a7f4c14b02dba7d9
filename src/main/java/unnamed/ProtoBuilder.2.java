package unnamed;

public final class ProtoBuilder
    extends ProtoMessageBase2
    implements ProtoMessageAccessor {
    public ProtoBuilder(com.google.protobuf.c builder) {
        super(builder);
    }
}
