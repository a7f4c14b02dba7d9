/*
 * An IOException subclass whose every instance carries the same fixed end-of-file message.
 */
package unnamed;

import java.io.IOException;

public final class EndOfFileException extends IOException {
    private static final long serialVersionUID = 1L;

    public EndOfFileException() {
        super("Unexpectedly reached end of a file");
    }

}
