package unnamed;

/**
 * Adds no behaviour of its own. It passes the value straight to the BaseSetter constructor.
 */
public final class RequestWrapper extends BaseSetter {

    public RequestWrapper(MessageWithUnknownFields value) {
        super(value);
    }
}
