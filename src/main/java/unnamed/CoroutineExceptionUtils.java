/*
 * Delivers an uncaught coroutine exception to the context's CoroutineExceptionHandler, first
 * unwrapping a CompletionException to its cause. It falls back to CoroutineExceptionReporter when
 * the context has no handler or the handler throws.
 */
package unnamed;

import kotlin.ExceptionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public abstract class CoroutineExceptionUtils {
    public static final void handleUncaughtException(CoroutineContext context, Throwable exception) {
        if (exception instanceof CompletionException) {
            exception = ((CompletionException) exception).cause;
        }

        try {
            CoroutineExceptionHandler handler = context.get(CoroutineExceptionHandler.Key);
            if (handler != null) {
                handler.handleException(context, exception);
                return;
            }
        } catch (Throwable ts) {
            // If the handler throws a different throwable, it becomes the cause of a new
            // RuntimeException that carries the original as suppressed, so the reporter sees both.
            // If the handler rethrew the original, that original is reported unchanged.
            if (exception != ts) {
                RuntimeException error = new RuntimeException("Exception while trying to handle coroutine exception", ts);
                ExceptionsKt.addSuppressed(error, exception);
                exception = error;
            }

            CoroutineExceptionReporter.handleCoroutineException(context, exception);
            return;
        }

        CoroutineExceptionReporter.handleCoroutineException(context, exception);
    }

}
