package unnamed;

/**
 * Fixed message; the constructor takes no details.
 */
public final class InvalidWireTypeException extends ProtocolMessageException {
    public InvalidWireTypeException() {
        super("Protocol message tag had invalid wire type.");
    }
}
