/*
 * Builds, once at class load, a synthetic stack frame named "_COROUTINE." plus CoroutineBoundary's
 * simple name, with method "_" and the file and line of the current first frame. It then looks up
 * the canonical names of two coroutine classes. If a lookup throws, the error is wrapped in a
 * FailureResult and ResultSupport.exceptionOrNull replaces it with the fixed class name.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;

import kotlin.coroutines.jvm.internal.BaseContinuationImpl;

public abstract class CoroutineDebugHelper {
    public static final int ZERO = 0;

    static {
        Throwable exception = new Exception();
        String simpleName = CoroutineBoundary.class.getSimpleName();
        StackTraceElement[] stack = exception.getStackTrace();
        // The first element is the frame running this static initializer, so the synthetic frame
        // borrows its file name and line number.
        StackTraceElement stackTraceElement = stack[0];
        String fileName = stackTraceElement.getFileName();
        StackTraceElement stackTraceElement2 = new StackTraceElement(
                "_COROUTINE.".concat(simpleName),
                "_", fileName,
                stackTraceElement.getLineNumber()
        );
        Object baseContinuationName;
        try {
            baseContinuationName = BaseContinuationImpl.class.getCanonicalName();
        } catch (Throwable th) {
            baseContinuationName = new FailureResult(th);
        }
        // A non-null exception means the lookup failed, so the literal name is used; otherwise the
        // looked-up String is cast and kept.
        String baseContinuationClass = (String) (ResultSupport.exceptionOrNull(baseContinuationName) != null
                ? "kotlin.coroutines.jvm.internal.BaseContinuationImpl"
                : baseContinuationName);

        Object recoveryName;
        try {
            recoveryName = CoroutineDebugHelper.class.getCanonicalName();
        } catch (Throwable MessageLiteOrBuilder) {
            recoveryName = new FailureResult(MessageLiteOrBuilder);
        }
        String recoveryClass = (String) (ResultSupport.exceptionOrNull(recoveryName) != null
                ? "kotlinx.coroutines.internal.StackTraceRecoveryKt"
                : recoveryName);
    }
}
