/*
 * Runs work on one shared background thread, exposed both as an executor and as a coroutine
 * dispatcher over that same executor.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

public abstract class RtcThreadUtil {

    public static final ExecutorService executor = Executors.newSingleThreadExecutor(new RtcThreadFactory((byte) 3));
    public static final ExecutorCoroutineDispatcher dispatcher;

    static {
        dispatcher = ExecutorsKt.from(executor);
    }

    public static final void runOnRtcThread(Function0 action) {
        String currentThread = Thread.currentThread().getName();
        // Code already on a thread whose name has the LK_RTC_THREAD prefix runs inline; in
        // callOnRtcThread this also keeps the single worker from blocking on a task queued behind
        // itself.
        if (StringsKt.startsWith(currentThread, "LK_RTC_THREAD", false)) {
            action.invoke();
            return;
        }
        // Returns at once; the action runs later and its result is not awaited.
        executor.submit(new ThreadRunnable2(action, (byte) 0));
    }

    public static final Object callOnRtcThread(Function0 action) {
        try {
            String currentThread = Thread.currentThread().getName();
            if (StringsKt.startsWith(currentThread, "LK_RTC_THREAD", false)) {
                return action.invoke();
            }
            // Blocks until the result is ready; failures, including the ExecutionException from
            // get, are rethrown unchanged without being declared.
            return executor.submit(new ThreadRunnable2(action, (byte) 1)).get();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final Object runSuspending(Function2 action, Continuation completion) {
        return CoroutineScopeKt.coroutineScope(new RtcThreadUtil2(action, null), completion);
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
