package unnamed;

/** Stands for kotlinx-coroutines' JobNode: a job's completion handler, told the cause when the job fails. */
public abstract class CompletionNode {
    public abstract void onError(Throwable cause);

    public abstract boolean isCancelled();
}
