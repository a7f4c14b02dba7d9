/*
 * Builder bound to a MessageDefault instance; clone delegates to cloneBuilder, and
 * getDefaultInstanceForType returns the inherited defaultInstance field.
 */
package unnamed;

public final class ProtoMessageBuilder extends AbstractMessageBuilder implements MessageBuilderInterface {

    @Override
    public final Object clone() {
        return cloneBuilder();
    }

    @Override
    public final MessageDefault getDefaultInstanceForType() {
        return this.defaultInstance;
    }

    public ProtoMessageBuilder(MessageDefault defaultInstance) {
        super(defaultInstance);
    }
}
