/*
 * Coroutine continuation that stores the value a suspended call resumes with and re-enters
 * owner.resume with itself, so the owner's state machine can continue from label.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GContinuation extends ContinuationImpl {
    public RequestCloseById job;
    public final ResumeOwner owner;
    public int label;
    public Object result;
    public String tag;

    public GContinuation(ResumeOwner resumeOwner, ContinuationImpl continuationImpl2) {
        super(continuationImpl2);
        this.owner = resumeOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label flags this entry to resume as a re-entry with a stored
        // result.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resume(null, this);
    }
}
