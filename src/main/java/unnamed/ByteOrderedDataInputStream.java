/*
 * An InputStream over a DataInputStream that keeps position equal to the number of bytes consumed
 * so far, through either read method or skip. A byte array can be wrapped directly.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/** Stands for exifinterface's ByteOrderedDataInputStream (package-private there): a data stream that counts its position. */
public class ByteOrderedDataInputStream extends InputStream {
    public final DataInputStream input;
    public int position;

    public ByteOrderedDataInputStream(InputStream stream) {
        this.input = new DataInputStream(stream);
    }

    public ByteOrderedDataInputStream(byte[] bytes) {
        this(new ByteArrayInputStream(bytes));
    }

    @Override
    public int read() throws IOException {
        int b = input.read();
        // A -1 at end of stream leaves position where it is.
        if (b >= 0) {
            position++;
        }
        return b;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int n = input.read(buffer, offset, length);
        // n is -1 at end of stream and can be 0 for an empty request; neither moves position.
        if (n > 0) {
            position += n;
        }
        return n;
    }

    /** Skips exactly count bytes, or throws when the stream ends first. */
    public final void skip(int count) throws IOException {
        int done = 0;
        while (done < count) {
            int skipped = (int) input.skip(count - done);
            // A skip that moves nothing counts as end of stream, so the loop can't spin forever.
            if (skipped <= 0) {
                throw new java.io.EOFException("Reached EOF while skipping " + count + " bytes.");
            }
            done += skipped;
        }
        // Position moves only after the whole count has been skipped, so it is unchanged when the
        // skip throws.
        position += done;
    }
}
