package unnamed;

/**
 * Adds nothing to BaseSetter; the constructor only passes the message up.
 */
public final class MessageLiteWrapper extends BaseSetter {
    public MessageLiteWrapper(MessageWithUnknownFields ko) {
        super(ko);
    }
}
