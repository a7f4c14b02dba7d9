/*
 * Concrete message builder: clone returns copyBuilder(), and getDefaultInstanceForType returns the
 * inherited defaultInstance that the constructor hands to the superclass.
 */
package unnamed;

public final class GeneratedMessageImpl extends AbstractMessageBuilder implements MessageBuilderInterface {
    @Override
    public final Object clone() {
        return copyBuilder();
    }

    @Override
    public final MessageDefault getDefaultInstanceForType() {
        return defaultInstance;
    }

    public GeneratedMessageImpl(MessageDefault defaultInstance) {
        super(defaultInstance);
    }
}
