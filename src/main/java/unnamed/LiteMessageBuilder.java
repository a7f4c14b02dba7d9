/*
 * Message builder whose clone delegates to cloneBuilder and whose default instance is the
 * inherited defaultInstance field.
 */
package unnamed;

public final class LiteMessageBuilder extends AbstractMessageBuilder implements MessageBuilderInterface
{
    @Override
    public final Object clone() {
        return this.cloneBuilder();
    }
    
    @Override
    public final MessageDefault getDefaultInstanceForType() {
        return this.defaultInstance;
    }
    
    public LiteMessageBuilder(final MessageDefault messageDefault) {
        super(messageDefault);
    }
}
