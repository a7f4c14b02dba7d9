/*
 * Builder over a MessageDefault. clone returns copyBuilder(), and getDefaultInstanceForType
 * returns the inherited defaultInstance.
 */
package unnamed;

public final class MessageBuilder3 extends AbstractMessageBuilder implements MessageBuilderInterface {
    @Override
    public final Object clone() {
        return copyBuilder();
    }

    @Override
    public final MessageDefault getDefaultInstanceForType() {
        return defaultInstance;
    }

    public MessageBuilder3(MessageDefault messageDefault) {
        super(messageDefault);
    }
}
