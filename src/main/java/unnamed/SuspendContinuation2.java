/*
 * Coroutine continuation that keeps a suspend call's intermediate result, label and saved owner
 * between suspensions, and on resumption hands itself back to the owner's resume.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation2 extends ContinuationImpl {
    public SuspendOwner savedOwner;
    public Object result;
    public int label;
    public final SuspendOwner owner;

    public SuspendContinuation2(SuspendOwner suspendOwner, ContinuationImpl continuationImpl2) {
        super(continuationImpl2);
        this.owner = suspendOwner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        int n = this.label;
        // Setting the top bit marks a resumption while keeping the low bits, so label 1 becomes
        // -2147483647.
        this.label = n | Integer.MIN_VALUE;
        return this.owner.resume(this);
    }
}
