package unnamed;

import com.google.crypto.tink.internal.TinkBugException;

/** Tink's exceptionIsBug as its predefined parameters call it (ThrowHelper's Tink role, apart from its recaptcha ones): a failure to build a fixed parameter set is a bug. */
public final class TinkBugs {
    private TinkBugs() {}

    public static void throwWrapped(Throwable cause) {
        throw new TinkBugException(cause);
    }
}
