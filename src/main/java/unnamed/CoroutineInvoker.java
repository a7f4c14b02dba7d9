/*
 * Runs a coroutine body on the caller's thread without dispatching. The block's outcome, a value,
 * a thrown error or a suspension marker, is offered to the ScopeCoroutine's completion; if
 * completion must still wait, the caller gets COROUTINE_SUSPENDED.
 */
package unnamed;

import kotlinx.coroutines.internal.ScopeCoroutine;

import com.google.protobuf.MessageLiteOrBuilder;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public abstract class CoroutineInvoker {
    /**
     * Runs the block directly in the caller and returns its result, or COROUTINE_SUSPENDED.
     */
    public static final Object invokeUndispatched(ScopeCoroutine scopeCoroutine, boolean z, Object receiver, Function2 function2) {
        Object objB;
        try {
            try {
                // Function2Block instances are arity-checked and called directly; any other
                // Function2 goes through CoroutineIntercepts.invokeWrapped.
                if (function2 instanceof Function2Block) {
                    KotlinCasts.checkArity(2, function2);
                    objB = function2.invoke(receiver, scopeCoroutine);
                } else {
                    objB = CoroutineIntercepts.invokeWrapped(function2, receiver, scopeCoroutine);
                }
            } catch (CompletionException e) {
                Throwable th = e.exception;
                scopeCoroutine.complete(new ErrorWrapper(th, false));
                throw th;
            } catch (Throwable th2) {
                objB = new ErrorWrapper(th2, false);
            }
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            if (objB != coroutineSingletons) {
                Object objK = scopeCoroutine.tryComplete(objB);
                // PENDING means completion has to wait, so the caller is told the coroutine
                // suspended.
                if (objK != ResultExtract.PENDING) {
                    scopeCoroutine.afterCompletion();
                    if (!(objK instanceof ErrorWrapper)) {
                        return ResultExtract.unbox(objK);
                    }
                    Throwable error;
                    // With z false and a CoroutineBoundException raised by this same coroutine,
                    // the block's own value or error is surfaced instead.
                    if (!z && ((error = ((ErrorWrapper) objK).error) instanceof CoroutineBoundException) && ((CoroutineBoundException) error).coroutine == scopeCoroutine) {
                        if (!(objB instanceof ErrorWrapper)) {
                            return objB;
                        }
                        throw ((ErrorWrapper) objB).error;
                    }
                    throw ((ErrorWrapper) objK).error;
                }
            }
            return coroutineSingletons;
        } catch (Throwable MessageLiteOrBuilder) {
            throw rethrow(MessageLiteOrBuilder);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // The cast to T is erased, so any Throwable, checked or not, propagates without a throws
        // clause.
        throw (T) t;
    }
}
