/*
 * IOException raised when encoding into a fixed-size byte array runs past its end; the
 * IndexOutOfBoundsException that signalled this is kept as the cause.
 */
package unnamed;

import java.io.IOException;

public final class FlatBufferOverflowException extends IOException {
    private static final long serialVersionUID = -6947486886997889499L;

    public FlatBufferOverflowException(IndexOutOfBoundsException indexOutOfBoundsException) {
        super("CodedOutputStream was writing to a flat byte array and ran out of space.", indexOutOfBoundsException);
    }
}
