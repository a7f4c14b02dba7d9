/*
 * A scope coroutine that hands its completion result back to the wrapped caller continuation,
 * using an int decision field read and swapped through Unsafe. If completion arrives while the
 * decision is still undecided, afterResume records the resumed state with a compare-and-swap and
 * returns without dispatching. If the decision already says the caller suspended, the result is
 * dispatched through the intercepted continuation. Any other state is reported as a second resume.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CompletionStateKt;
import kotlinx.coroutines.internal.DispatchedContinuationKt;
import kotlinx.coroutines.internal.ScopeCoroutine;

public final class AtomicResumeContinuation extends ScopeCoroutine {
    /**
     * Raw memory offset of _decision$volatile, resolved once in the static block so afterResume
     * can do volatile reads and compare-and-swap on it.
     */
    public static final long DECISION_OFFSET;
    // 0: 未决定, 1: 已挂起, 2: 已恢复
    private volatile int _decision$volatile;

    static {
                try {
            Class<?> klass = AtomicResumeContinuation.class;


            DECISION_OFFSET = UnsafeHolder.unsafe.objectFieldOffset(klass.getDeclaredField("_decision$volatile"));
        } catch(Throwable throwable) {
            // A missing field is rethrown unchecked, which makes class initialization fail.
            throw rethrow(throwable);
        }
    }

    public AtomicResumeContinuation(Continuation continuation, CoroutineContext context) {
        super(context, continuation);
    }

    @Override
    public final void afterCompletion(Object state) {
        this.afterResume(state);
    }

    @Override
    public final void afterResume(Object state) {
        int v;
        do {
            v = UnsafeHolder.unsafe.getIntVolatile(this, AtomicResumeContinuation.DECISION_OFFSET);
            if(v != 0) {
                if(v == 1) {
                    // The caller is already suspended, so the value cannot be returned directly
                    // and must be dispatched through its interceptor.
                    Continuation intercepted = IntrinsicsKt.intercepted(this.uCont);

                    // Converts the completion state into the result form expected by the caller
                    // continuation.
                    Object result = CompletionStateKt.recoverResult(state, this.uCont);
                    DispatchedContinuationKt.resumeCancellableWith(intercepted, result);
                    return;
                }
                ErrorLog.report("Already resumed");
                return;
            }
        }
        while(!UnsafeHolder.unsafe.compareAndSwapInt(this, AtomicResumeContinuation.DECISION_OFFSET, 0, 2));
    }

    // 不声明地重新抛出受检异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The generic cast is erased, so the original throwable propagates unchanged without being
        // declared.
        throw (T) thrown;
    }
}
