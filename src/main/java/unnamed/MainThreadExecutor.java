package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * An Executor that dispatches tasks to the main (UI) thread via Handler.
 */
public enum MainThreadExecutor implements Executor {
    INSTANCE;

    /**
     * Bound to the main looper when the enum is initialized.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public final void execute(Runnable command) {
        // Always enqueues, even from the main thread, so the command runs later and never inline.
        mainHandler.post(command);
    }
}
