/*
 * Checked exception carrying a kind byte that each constructor sets; the message-only constructor
 * fixes the kind at 2 and rejects an empty message.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

public class CodedException extends Exception {
    public final byte kind;

    public CodedException(String message) {
        super(message);
        this.kind = (byte) 2;
        Preconditions.checkNotEmpty(message, "Detail message must not be empty");
    }

    @Override // java.lang.Throwable
    public Throwable fillInStackTrace() {
        byte b = this.kind;
        return (b == 6 || b == 7) ? this : super.fillInStackTrace();
    }

    public CodedException(byte b) {
        this.kind = b;
    }

    public CodedException(String str, byte b) {
        super(str);
        this.kind = b;
    }

    public CodedException(String str, Throwable th, byte b) {
        super(str, th);
        this.kind = b;
    }
}
