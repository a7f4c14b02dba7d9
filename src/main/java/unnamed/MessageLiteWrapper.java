/*
 * Wraps a WrappedMessage by passing it unchanged to BaseWrapper's constructor.
 */
package unnamed;

public final class MessageLiteWrapper extends BaseWrapper {
    public MessageLiteWrapper(WrappedMessage message) {
        super(message);
    }
}
