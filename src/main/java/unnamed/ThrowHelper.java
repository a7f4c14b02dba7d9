/*
 * Static helpers that each end in a throw, so a caller can raise a failure in one call. Several
 * build their message from the arguments. Four push their exception through the generic rethrow so
 * it leaves without a throws clause, and others declare their checked types.
 */
package unnamed;

import com.google.android.recaptcha.internal.zzce;
import com.google.android.recaptcha.internal.zznm;
import com.google.android.recaptcha.internal.zznn;

public final class ThrowHelper {
    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked at run time. Callers let T be inferred as
        // RuntimeException, which the compiler accepts without a throws clause.
        throw (T) thrown;
    }

    public static void throwUncheckedDefault() {
        try {
            throw new DefaultFailureException();
        } catch (Throwable thrown) {
            // rethrow never returns; the outer throw only tells the compiler that this path ends.
            throw rethrow(thrown);
        }
    }

    public static void throwLengthTooLarge(int first, int second) {
        throw new IllegalArgumentException("Length too large: " + first + second);
    }

    public static void throwIndexedCause(int first, int second, Throwable cause) {
        try {
            throw new zzce(first, second, cause);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void throwNullSubfield(int index, Object source) {
        // A null source throws NullPointerException here in place of the IllegalStateException.
        throw new IllegalStateException("Source subfield " + index + " is present but null: " + source.toString());
    }

    public static void throwStringError(String message) throws StringErrorException {
        throw new StringErrorException(message);
    }

    public static void throwIllegalArgumentDetail(String prefix, long value, Object middle, int number, Object suffix) {
        // For example, ("id ", 7L, " at ", 3, "!") gives "id 7 at 3!".
        throw new IllegalArgumentException(new StringBuilder(prefix).append(value).append(middle).append(number).append(suffix).toString());
    }

    public static void throwWrapped(Throwable cause) {
        throw new ErrorWithCode(cause, (byte) 15);
    }

    public static void throwInvalidWireType() throws zznm {
        throw new zznm("Protocol message tag had invalid wire type.");
    }

    public static void throwInvalidProtocol(String message) throws zznn {
        throw new zznn(message);
    }

    public static void throwUncheckedMessage(String message) {
        try {
            throw new MessageFailureException(message);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void throwUncheckedText(String message) {
        try {
            throw new TextFailureException(message);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
}
