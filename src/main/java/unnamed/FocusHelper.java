package unnamed;

import android.util.Log;
import android.view.View;

import java.io.IOException;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/** Small reporting helpers; an instance is a screen's insets listener, by kind. Kind 5: Feedback_Activity's root keeps clear of the system bars. */
public final class FocusHelper implements OnApplyWindowInsetsListener {
    public final byte kind;

    private FocusHelper() { kind = 0; }

    public FocusHelper(byte kind) {
        this.kind = kind;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    }

    /** camera-core's next capture request after FrameQueueController polls one: its queue is given none, so none is issued. */
    public static void process() {
    }

    /** The unhandled-key listeners' answer (UnhandledKeyDispatcher): the app registers none that takes the key. */
    public static void requestFocus() {
    }

    /** A sorted map copy's answer to a key that can't be compared with its entries (ArrayMap2). */
    public static void rejectKey() {
        throw new ClassCastException();
    }

    /** Logs a warning. */
    public static void warn(String message) {
        Log.w("FocusHelper", message);
    }

    /** Throws an IOException with the message, unchecked, as okio's Kotlin zip readers throw it. */
    public static void fail(String message) {
        FocusHelper.<RuntimeException>sneakyThrow(new IOException(message));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
