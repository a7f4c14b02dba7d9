package unnamed;

public final class MessageBuilder extends AbstractMessageBuilder implements MessageBuilderInterface {
    public MessageBuilder(MessageDefault messageDefault) {
        super(messageDefault);
    }

    /**
     * Returns copy() rather than using Object.clone.
     */
    @Override
    public final Object clone() {
        return copy();
    }

    @Override
    public final MessageDefault getDefaultInstanceForType() {
        return this.defaultInstance;
    }
}
