/*
 * Starts coroutines and switches their context, much as kotlinx.coroutines' async, launch and
 * withContext do. The two builders merge the scope's context with an optional extra one, pick a
 * start mode from bit flags, create a lazy or an eager coroutine object and start it. withContext
 * compares the merged context with the caller's. If it is the same, the block runs in place. If
 * the ContextKey element differs, the block is dispatched and a decision flag chooses between
 * suspending and returning at once. Otherwise the block runs undispatched while thread context is
 * swapped in and later restored.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.CoroutineContext;

import com.google.protobuf.MessageLiteOrBuilder;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;

public abstract class Coroutines {
    /**
     * Bit 1 of i replaces the given context with qb1.a, and bit 2 selects DEFAULT start, otherwise
     * UNDISPATCHED. For example, i = 3 gives qb1.a with DEFAULT, and i = 0 keeps the given context
     * and starts UNDISPATCHED.
     */
    public static AbstractDeferred startDeferred(CoroutineScope coroutineScopeLike, ContextElementLike contextElement, Function2 suspendFunction, int i) {
        CoroutineContext coroutineContextLike = contextElement;
        if ((i & 1) != 0) {
            coroutineContextLike = qb1.a;
        }
        hs0 coroutineStart = (i & 2) != 0 ? hs0.DEFAULT : hs0.UNDISPATCHED;
        CoroutineContext newCoroutineContext = ThreadContexts.newScopeContext(coroutineScopeLike, coroutineContextLike);
        AbstractDeferred lazyCoroutine = coroutineStart == hs0.LAZY ? new LazyCoroutine(newCoroutineContext, suspendFunction) : new AbstractDeferred(newCoroutineContext, true);
        lazyCoroutine.startCoroutine(coroutineStart, lazyCoroutine, suspendFunction);
        return lazyCoroutine;
    }

    /**
     * Unlike startDeferred, the caller's start mode is kept unless bit 2 forces DEFAULT, so LAZY
     * can arrive here and gets a LazyDeferred built with the block.
     */
    public static p75 launchCoroutine(CoroutineScope coroutineScopeLike, CoroutineContext coroutineContextLike, hs0 coroutineStart, Function2 suspendFunction, int i) {
        if ((i & 1) != 0) {
            coroutineContextLike = qb1.a;
        }
        if ((i & 2) != 0) {
            coroutineStart = hs0.DEFAULT;
        }
        CoroutineContext newCoroutineContext = ThreadContexts.newScopeContext(coroutineScopeLike, coroutineContextLike);
        p75 coroutine = coroutineStart == hs0.LAZY ? new LazyDeferred(newCoroutineContext, suspendFunction) : new p75(newCoroutineContext, true);
        coroutine.startCoroutine(coroutineStart, coroutine, suspendFunction);
        return coroutine;
    }

    public static final Object withContext(CoroutineContext coroutineContextLike, Function2 suspendFunction, Continuation continuation2) {
        CoroutineContext context = continuation2.getContext();
        CoroutineContext newCoroutineContext;
        // The result of the fold over the added context picks the merge: false means a plain plus,
        // and true means the fuller merge in ThreadContexts.
        if (!(Boolean) coroutineContextLike.fold(Boolean.FALSE, new FoldOperation((byte) 2))) {
            newCoroutineContext = context.plus(coroutineContextLike);
        } else {
            newCoroutineContext = ThreadContexts.newCoroutineContext(context, coroutineContextLike, false);
        }
        ContextChecks.check(newCoroutineContext);
        // An identical context means nothing changes, so the block runs at once, undispatched,
        // with the caller's continuation.
        if (newCoroutineContext == context) {
            fv4 scopeCoroutine = new fv4(continuation2, newCoroutineContext);
            return CoroutineInvoker.invokeUndispatched(scopeCoroutine, true, scopeCoroutine, suspendFunction);
        }
        ContextKey key = ContextKey.INSTANCE;
        // The ContextKey elements of the new and old context differ, so the block is created
        // against an AtomicResumeContinuation and started through the intercepted continuation.
        if (!ContextElements.areEqual(newCoroutineContext.get(key), context.get(key))) {
            AtomicResumeContinuation atomicResumeContinuation = new AtomicResumeContinuation(continuation2, newCoroutineContext);
            try {
                Launcher.start(CoroutineIntercepts.intercepted(((Function2Block) suspendFunction).create(atomicResumeContinuation, atomicResumeContinuation)), yq5.a);
            } catch (Throwable MessageLiteOrBuilder) {
                Throwable th4 = MessageLiteOrBuilder;
                if (th4 instanceof z41) {
                    th4 = ((z41) th4).a;
                }
                atomicResumeContinuation.resumeWith(new FailureResult(th4));
                throw sneakyThrow(th4);
            }
            // 0 = undecided, 1 = suspended, 2 = resumed
            while (true) {
                // The start races with completion. Winning the swap from 0 to 1 means the block
                // has not finished, so the caller suspends. Reading 2 means it already finished,
                // so its result is returned or its error rethrown. A lost swap loops and reads
                // again.
                int intVolatile = UnsafeHolder.UNSAFE.getIntVolatile(atomicResumeContinuation, AtomicResumeContinuation.DECISION_OFFSET);
                if (intVolatile == 0) {
                    if (UnsafeHolder.UNSAFE.compareAndSwapInt(atomicResumeContinuation, AtomicResumeContinuation.DECISION_OFFSET, 0, 1)) {
                        return fs0.COROUTINE_SUSPENDED;
                    }
                } else if (intVolatile != 2) {
                    // A value of 1 means the coroutine was already marked suspended, so it is
                    // logged and null is returned.
                    ErrorLog.log("Already suspended");
                    return null;
                } else {
                    Object extract = ResultExtract.extract(atomicResumeContinuation.getResult());
                    if (extract instanceof ErrorWrapper) {
                        throw sneakyThrow(((ErrorWrapper) extract).cause);
                    }
                    return extract;
                }
            }
        }
        // Reached when the ContextKey element is the same but other elements differ.
        // Thread-context elements are updated for the new context before the block runs, and the
        // finally block restores them even if it throws.
        sq5 contextCoroutine = new sq5(continuation2, newCoroutineContext);
        CoroutineContext coroutineContextLike2 = contextCoroutine.context;
        Object saved = ContextSaver.update(coroutineContextLike2, null);
        try {
            return CoroutineInvoker.invokeUndispatched(contextCoroutine, true, contextCoroutine, suspendFunction);
        } finally {
            ContextSaver.restore(coroutineContextLike2, saved);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
