/*
 * Converts a nonnegative BigInteger to big-endian bytes, either at its natural two's-complement
 * length or fitted to an exact byte count; negative input is logged and yields null.
 */
package unnamed;

import java.math.BigInteger;
import java.util.Arrays;

public abstract class BigIntegers {
    public static byte[] toUnsignedByteArray(BigInteger n) {
        if (n.signum() == -1) {
            ErrorLog.log("n must not be negative");
            return null;
        }
        // The result may keep a leading zero sign byte: 128 gives {0x00, 0x80}.
        return n.toByteArray();
    }

    public static byte[] toUnsignedByteArrayWithLength(BigInteger n, int length) {
        if (n.signum() == -1) {
            ErrorLog.log("integer must be nonnegative");
            return null;
        }

        byte[] tmp = n.toByteArray();
        if (tmp.length == length) {
            return tmp;
        }


        // Fitting example: 255 encodes as {0x00, 0xFF}. Length 1 drops the zero byte to give
        // {0xFF}, and length 4 left-pads to {0, 0, 0, 0xFF}. 256 ({0x01, 0x00}) at length 1 is
        // reported as too large.
        if (tmp.length <= length + 1) {
            if (tmp.length == length + 1) {
                if (tmp[0] == 0) {
                    return Arrays.copyOfRange(tmp, 1, tmp.length);
                } else {
                    ErrorLog.raise("integer too large");
                    return null;
                }
            }

            byte[] bytes = new byte[length];

            System.arraycopy(tmp, 0, bytes, bytes.length - tmp.length, tmp.length);

            return bytes;
        }
        ErrorLog.raise("integer too large");
        return null;
    }
}
