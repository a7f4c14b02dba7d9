/*
 * Byte buffer whose toString decodes the collected bytes with the charset from charsetSource,
 * dropping one final carriage-return byte first.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

final public class TrimmedByteStream extends ByteArrayOutputStream {
    public final CharsetSource charsetSource;

    public TrimmedByteStream(CharsetSource charsetSourcein, int size) {
        super(size);
        charsetSource = charsetSourcein;
    }

    @Override
    public final String toString() {
        int length = this.count;
        // Drop a trailing carriage return.
        if (length > 0 && this.buf[length - 1] == 13) {
            length--;
        }

        try {
            return new String(this.buf, 0, length, charsetSource.charset.name());
        } catch (UnsupportedEncodingException e) {
            ErrorLog.report(e);
            return null;
        }
    }
}
