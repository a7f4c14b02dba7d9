/*
 * Writes byte, short, int and long values as unsigned decimal text. The digits go to appendQuoted
 * when the quoted flag is set and to appendString otherwise. Each width is masked or converted so
 * that negative values print as their unsigned counterparts.
 */
package unnamed;

public final class UnsignedWriter extends LibraryStateHolder
{
    private final boolean quoted;
    
    public UnsignedWriter(final ExecutorHolder allocation, final boolean quoted) {
        super(allocation, (byte)4);
        this.quoted = quoted;
    }
    
    @Override
    public final void appendByte(final byte b) {
        if (this.quoted) {
            // Masking widens to the unsigned value, so byte -1 prints 255.
            this.appendQuoted(String.valueOf(b & 0xFF));
            return;
        }
        this.appendString(String.valueOf(b & 0xFF));
    }
    
    @Override
    public final void appendInt(final int n) {
        if (this.quoted) {
            // Masking to a long makes int -1 print 4294967295.
            this.appendQuoted(Long.toString(n & 0xFFFFFFFFL, 10));
            return;
        }
        this.appendString(Long.toString(n & 0xFFFFFFFFL, 10));
    }
    
    /** Writes the value as an unsigned 64-bit decimal number. */
    @Override
    public final void appendLong(long n) {
        final boolean quoted = this.quoted;
        int start = 63;
        String s = "0";
        if (quoted) {
            if (n != 0L) {
                if (n > 0L) {
                    s = Long.toString(n, 10);
                }
                else {
                    final char[] digits = new char[64];
                    // For a negative long, (n >>> 1) / 5 equals the unsigned quotient n / 10, and
                    // n - div * 10 gives the last digit; the remaining digits fill the buffer from
                    // right to left. For n = -1, div is 1844674407370955161 and the last digit is
                    // 5, giving 18446744073709551615. Zero stays "0", and positive values use
                    // Long.toString.
                    long div = (n >>> 1) / 5L;
                    digits[63] = Character.forDigit((int)(n - div * 10L), 10);
                    for (; div > 0L; div /= 10L) {
                        start--;
                        digits[start] = Character.forDigit((int)(div % 10L), 10);
                    }
                    s = new String(digits, start, 64 - start);
                }
            }
            this.appendQuoted(s);
            return;
        }
        if (n != 0L) {
            if (n > 0L) {
                s = Long.toString(n, 10);
            }
            else {
                final char[] digits = new char[64];
                long div = (n >>> 1) / 5L;
                digits[63] = Character.forDigit((int)(n - div * 10L), 10);
                for (; div > 0L; div /= 10L) {
                    start--;
                    digits[start] = Character.forDigit((int)(div % 10L), 10);
                }
                s = new String(digits, start, 64 - start);
            }
        }
        this.appendString(s);
    }
    
    @Override
    public final void appendShort(final short n) {
        if (this.quoted) {
            // Masking makes short -1 print 65535.
            this.appendQuoted(String.valueOf(n & 0xFFFF));
            return;
        }
        this.appendString(String.valueOf(n & 0xFFFF));
    }
}
