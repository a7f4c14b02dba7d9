/*
 * A builder whose clone delegates to cloneBuilder and whose getDefaultInstanceForType returns the
 * inherited defaultInstance.
 */
package unnamed;

public final class MessageBuilder2 extends AbstractMessageBuilder implements LiteMessageOrBuilder {
   public MessageBuilder2(LiteMessage defaultInstance) {
      super(defaultInstance);
   }

   @Override
   public final Object clone() {
      return cloneBuilder();
   }

   @Override
   public final LiteMessage getDefaultInstanceForType() {
      return this.defaultInstance;
   }
}
