package unnamed;

import java.io.IOException;

/** Thrown when attempting to write bytes to a {@link CodedOutputStream} but it has no space left. */
public final class OutOfSpaceException extends IOException {
  private static final long serialVersionUID = -6947486886997889499L;

  public OutOfSpaceException(final String msg, final IndexOutOfBoundsException cause) {
    super(
        "CodedOutputStream was writing to a flat byte array and ran out of space.: ".concat(msg), cause);
  }

  public OutOfSpaceException(final IndexOutOfBoundsException cause) {
    super("CodedOutputStream was writing to a flat byte array and ran out of space.", cause);
  }

}
