package unnamed;

public final class ProtoBuilderWrapper extends AbstractMessageBuilder implements MessageBuilderInterface {

    public ProtoBuilderWrapper(MessageDefault protoMessage) {
        super(protoMessage);
    }

    @Override
    public final Object clone() {
        // clone yields a copy of the builder via cloneBuilder.
        return cloneBuilder();
    }

    @Override
    public final MessageDefault getDefaultInstanceForType() {
        // The default instance is the one stored by the superclass constructor.
        return this.defaultInstance;
    }
}
