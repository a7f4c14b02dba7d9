package unnamed;

public final class ProtoBuilder extends LiteMessageBuilder implements MessageAccessor {
    public ProtoBuilder(com.google.protobuf.c message) {
        super(message);
    }
}
