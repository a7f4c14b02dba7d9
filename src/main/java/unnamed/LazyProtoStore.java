package unnamed;

/**
 * BaseSetter subclass that only passes its constructor argument on.
 */
public final class LazyProtoStore extends BaseSetter {
    public LazyProtoStore(MessageWithUnknownFields messageWithUnknownFields) {
        super(messageWithUnknownFields);
    }
}
