/*
 * Concrete message builder that returns the inherited defaultInstance as its default and
 * implements clone through copyBuilder.
 */
package unnamed;

final public class MessageBuilder4 extends AbstractMessageBuilder
    implements MessageBuilderInterface {
    @Override
    public final MessageDefault getDefaultInstanceForType() {
        return defaultInstance;
    }

    @Override
    public final Object clone() {
        return copyBuilder();
    }

    public MessageBuilder4(MessageDefault defaultInstancein) {
        super(defaultInstancein);
    }
}
