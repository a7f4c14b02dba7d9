/*
 * Combines several message-info factories: the first factory in array order that supports a class
 * produces its MessageInfo, and a class that none supports is reported through ConfigErrorLogger,
 * with null returned.
 */
package unnamed;

public final class CompositeMessageInfoFactory implements MessageInfoFactory2 {
    /**
     * Must be assigned before either method is called; array order decides which factory wins when
     * several support the same class.
     */
    public MessageInfoFactory2[] factories;

    @Override // unnamed.MessageInfoFactory2
    public final MessageInfo messageInfoFor(Class cls) {
        for (MessageInfoFactory2 messageInfoFactory2 : this.factories) {
            if (messageInfoFactory2.isSupported(cls)) {
                return messageInfoFactory2.messageInfoFor(cls);
            }
        }
        ConfigErrorLogger.reportError("No factory is available for message type: ".concat(cls.getName()));
        return null;
    }

    @Override // unnamed.MessageInfoFactory2
    public final boolean isSupported(Class cls) {
        for (MessageInfoFactory2 messageInfoFactory2 : this.factories) {
            if (messageInfoFactory2.isSupported(cls)) {
                return true;
            }
        }
        return false;
    }
}
