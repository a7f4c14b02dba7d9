package unnamed;

public final class ProtoBuilderV2
    extends ProtoMessageBase2
    implements ProtoMessageAccessorV2 {
    public ProtoBuilderV2(com.google.protobuf.c builder) {
        super(builder);
    }
}
