/*
 * Helper that finishes resuming a cancellable continuation. It reads the stored state as either an
 * exception or a value. It then resumes the target continuation directly on the current thread,
 * with that coroutine's thread context installed and restored around the call, or passes the
 * result to the delegate's normal resumeWith.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.internal.DispatchedContinuation;
import kotlinx.coroutines.CancellableContinuation;

public abstract class ContinuationResumer {
   public static final void completeResume(CancellableContinuation continuation, Continuation delegate, boolean undispatched) {
      Object state = continuation.takeState();
      Throwable exception = continuation.getExceptionalResult(state);
      Object result;
      // An exceptional state is wrapped in FailureResult, so the resumed code receives a failure
      // and not a plain value.
      if (exception != null) {
         result = new FailureResult(exception);
      } else {
         result = continuation.getSuccessfulResult(state);
      }

      // On the undispatched path the delegate must be a DispatchedContinuation, or the cast throws
      // ClassCastException.
      if (undispatched) {
         delegate.getClass();
         DispatchedContinuation dispatched = (DispatchedContinuation) delegate;
         Continuation inner = dispatched.continuation;
         Object countOrElement = dispatched.countOrElement;
         CoroutineContext context = inner.getContext();
         Object oldValue = ContextSaver.updateThreadContext(context, countOrElement);
         ContinuationImpl completion;
         // An undispatched completion is looked up only when updating the context actually
         // installed thread elements.
         if (oldValue != ContextSaver.NO_THREAD_ELEMENTS) {
            completion = ThreadContexts.updateUndispatchedCompletion(inner, context, oldValue);
         } else {
            completion = null;
         }

         try {
            inner.resumeWith(result);
         } catch (Throwable e) {
            // On failure the context is still restored before rethrowing, unless a completion
            // exists and its clearThreadContext returns false.
            if (completion == null || completion.clearThreadContext()) {
               ContextSaver.restoreThreadContext(context, oldValue);
            }
            throw e;
         }

         // On success the same rule applies: the restore is skipped only when a completion exists
         // and clearThreadContext returns false.
         if (completion != null && !completion.clearThreadContext()) {
            return;
         }
         ContextSaver.restoreThreadContext(context, oldValue);
         return;
      }
      delegate.resumeWith(result);
   }
}
