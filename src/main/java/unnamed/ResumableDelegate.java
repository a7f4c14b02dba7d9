/*
 * CancellableContinuation that forwards nearly every call to a ResumableTask while tying
 * resumption to a LockState. Only claimResult adds work: it swaps in its own cancellation handler
 * and, when the delegate accepts the resume, updates the holder. getContext answers with the
 * delegate's context, so both report the same coroutine context.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CancellableContinuation;

public final class ResumableDelegate implements CancellableContinuation, ItemConsumer {
    public final LockState holder;
    public final ResumableTask delegate;

    public ResumableDelegate(LockState holder, ResumableTask delegate) {
        this.holder = holder;
        this.delegate = delegate;
    }

    @Override
    public final void accept(PointerCounted handle, int index) {
        this.delegate.accept(handle, index);
    }

    @Override
    public final KeyVariantDefault claimResult(Object resumeArgument, CancelHandler onCancellation) {
        // The resume argument must be an EmptyResult; any other type makes this cast throw
        // ClassCastException.
        EmptyResult unit = (EmptyResult) resumeArgument;
        // The caller's onCancellation is not forwarded; the delegate instead gets a
        // ReleaseOnCancel built from the holder and this object.
        ReleaseOnCancel wrapper = new ReleaseOnCancel(this.holder, this);
        KeyVariantDefault token = this.delegate.tryResumeWith(unit, wrapper);
        // A successful claim clears the holder's owner
        if (token != null) {
            LockState.ownerUpdater.set(this.holder, null);
        }
        return token;
    }

    @Override
    public final void completeWith(Object result) {
        this.delegate.completeWith(result);
    }

    @Override
    public final CoroutineContext getContext() {
        return this.delegate.context;
    }

    @Override
    public final void resumeUndispatched(Function1 coroutineDispatcher, Object value) {
        // Same EmptyResult cast as in claimResult before handing off to the delegate.
        EmptyResult unit = (EmptyResult) value;
        this.delegate.resumeUndispatched(coroutineDispatcher, unit);
    }

    @Override
    public final void resumeWith(Object result) {
        this.delegate.resumeWith(result);
    }
}
