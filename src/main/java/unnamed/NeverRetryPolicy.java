/*
 * Scope coroutine whose childCancelled returns false, so a failing child does not cancel this
 * scope, as in a supervisor scope.
 */
package unnamed;

import kotlinx.coroutines.internal.ScopeCoroutine;

import kotlin.coroutines.CoroutineContext;

import kotlin.coroutines.Continuation;

public final class NeverRetryPolicy extends ScopeCoroutine {
    @Override
    public final boolean childCancelled(Throwable cause) {
        return false;
    }

    public NeverRetryPolicy(Continuation continuation, CoroutineContext context) {
        super(context, continuation);
    }
}
