/*
 * Measures strings in UTF-8 bytes and cuts them to a byte limit without going over it. The cut
 * uses a binary search on the number of chars, so it keeps the longest prefix that fits.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Objects;

public abstract class Utf8Utils {
    public static final int utf8Length(String str) {
        // A null string counts as 0 bytes.
        if (str == null) {
            return 0;
        }
        ByteSequence empty = ByteSequence.EMPTY;
        Charset charset = Charsets2.UTF_8;
        return new ByteSequence(Objects.requireNonNull(str.getBytes(charset))).data.length;
    }

    /**
     * Example: "héllo" with i = 2: mid 3 gives "hél" (4 bytes) so hi = 2; mid 1 gives "h" (1 byte)
     * so lo = 1; mid 2 gives "hé" (3 bytes) so hi = 1, and the result is "h".
     */
    public static final String truncateUtf8(int i, String str) {
        if (utf8Length(str) <= i) {
            return str;
        }
        // Binary search for the longest prefix that fits into i bytes
        int length = str.length();
        int i2 = 0;
        while (i2 < length) {
            // Rounding up with +1 keeps the loop moving when hi is just one above lo, so the
            // search always ends.
            int i3 = (i2 + length + 1) / 2;
            if (utf8Length(str.substring(0, i3)) <= i) {
                i2 = i3;
            } else {
                length = i3 - 1;
            }
        }
        return str.substring(0, i2);
    }
}
