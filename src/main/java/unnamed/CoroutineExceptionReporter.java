/*
 * Passes an uncaught coroutine exception to every registered ExceptionHandler, then always to the
 * current thread's uncaught-exception handler. A handler that throws does not stop the loop; its
 * failure goes to the thread handler at once.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import kotlin.ExceptionsKt;

import java.util.Collection;

public abstract class CoroutineExceptionReporter {

    public static final void handleCoroutineException(CoroutineContext coroutineContextLike, Throwable exception) {
        for (ExceptionHandler exceptionHandler : (Collection<ExceptionHandler>) ExceptionHandlerRegistry.handlers) {
            try {
                exceptionHandler.handle(exception);
            } catch (Throwable handlerException) {
                Throwable reported;
                // A handler that rethrows the same exception is reported as is, because adding an
                // exception as suppressed to itself throws.
                if (exception == handlerException) {
                    reported = exception;
                } else {
                    RuntimeException runtimeException = new RuntimeException("Exception while trying to handle coroutine exception", handlerException);
                    ExceptionsKt.addSuppressed(runtimeException, exception);
                    reported = runtimeException;
                }
                Thread currentThread = Thread.currentThread();
                currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, reported);
            }
        }
        try {
            // Any failure while attaching the coroutine context details is ignored, so the final
            // report still happens.
            ExceptionsKt.addSuppressed(exception, new CoroutineDiagnostic(coroutineContextLike));
        } catch (Throwable unused) {
        }
        Thread currentThread2 = Thread.currentThread();
        currentThread2.getUncaughtExceptionHandler().uncaughtException(currentThread2, exception);
    }
}
