/*
 * Kotlin function reference, exposed as the INSTANCE singleton, for onAwaitInternalProcessResFunc.
 * It ignores its first two arguments. A FailureResult has its stored throwable thrown, and any
 * other value is returned unchanged.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class AwaitProcessFunction extends FunctionReferenceImpl implements Function3 {
    public static final AwaitProcessFunction INSTANCE = new AwaitProcessFunction(3, AwaitProcessState.class, "onAwaitInternalProcessResFunc",
            "onAwaitInternalProcessResFunc(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;", 0);

    public AwaitProcessFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object state, Object ignored, Object obj) {
        try {
            // A failed result is rethrown as its cause
            if (obj instanceof FailureResult) {
                throw ((FailureResult) obj).throwable;
            }
            return obj;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Generic erasure lets a checked throwable pass through unwrapped and undeclared; the return
     * type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
