package unnamed;

/**
 * Adds nothing to BaseSetter; the constructor only passes the message up.
 */
public final class MessageLiteWrapper2 extends BaseSetter {
    public MessageLiteWrapper2(MessageWithUnknownFields ko) {
        super(ko);
    }
}
