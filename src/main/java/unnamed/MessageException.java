/*
 * Exception carrying only a message, passed straight to CodedException.
 */
package unnamed;

public final class MessageException extends CodedException {
    public MessageException(String str) {
        super(str);
    }
}
