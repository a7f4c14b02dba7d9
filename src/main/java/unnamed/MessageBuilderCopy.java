/*
 * Builder bound to a MessageDefault; clone returns copy(), and getDefaultInstanceForType returns
 * the base builder's defaultInstance.
 */
package unnamed;

public final class MessageBuilderCopy extends AbstractMessageBuilder implements MessageBuilderInterface {
    public MessageBuilderCopy(MessageDefault messageDefault) {
        super(messageDefault);
    }

    @Override
    public final Object clone() {
        return copy();
    }

    @Override
    public final MessageDefault getDefaultInstanceForType() {
        return this.defaultInstance;
    }
}
