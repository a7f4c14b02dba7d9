package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import java.util.ConcurrentModificationException;

/**
 * Shared throw helpers: every method throws; callers follow each call with a return or throw that
 * is never reached. Argument faults throw IllegalArgumentException, the rest IllegalStateException;
 * a Throwable passed in is rethrown, wrapped when checked. An instance is a screen's insets listener:
 * it pads the root with the system bars and returns the insets unconsumed (kind tells the screens apart).
 */
public final class ErrorLog implements OnApplyWindowInsetsListener {
    public final byte kind;

    public ErrorLog(byte kind) {
        this.kind = kind;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    }

    public static void fail(String message) { throw new IllegalStateException(message); }
    public static void log(String message) { throw new IllegalStateException(message); }
    public static void raise(String message) { throw new IllegalStateException(message); }
    public static void error(String message) { throw new IllegalStateException(message); }
    public static void warn(String message) { throw new IllegalStateException(message); }
    public static void stateError(String message) { throw new IllegalStateException(message); }
    public static void illegalState(String message) { throw new IllegalStateException(message); }
    public static void report(String message) { throw new IllegalStateException(message); }
    public static void logError(String message) { throw new IllegalStateException(message); }
    public static void reportError(String message) { throw new IllegalStateException(message); }
    public static void argumentError(String message) { throw new IllegalArgumentException(message); }
    public static void illegalArgument(String message) { throw new IllegalArgumentException(message); }
    public static void reportInvalidArgument(String message) { throw new IllegalArgumentException(message); }
    public static void failRequirement(String message) { throw new IllegalArgumentException(message); }
    public static void onConcurrentModification() { throw new ConcurrentModificationException(); }

    public static void report(Throwable t) { rethrow(t); }
    public static void logError(Throwable t) { rethrow(t); }

    private static void rethrow(Throwable t) {
        if (t instanceof RuntimeException) throw (RuntimeException) t;
        if (t instanceof Error) throw (Error) t;
        throw new RuntimeException(t);
    }
}
