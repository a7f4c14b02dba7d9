/*
 * Non-cancellable callback that, on failure, tries to resume the owner with the task after the
 * failed one.
 */
package unnamed;

public final class RetryCallback extends AbstractCallback {
   public final ExecutionContext context;
   public final Object key;
   public final AwaitProcessState owner;
   public final TaskNode task;

   public RetryCallback(AwaitProcessState owner, ExecutionContext context, TaskNode task, Object key) {
      this.owner = owner;
      this.context = context;
      this.task = task;
      this.key = key;
   }

   @Override
   public final boolean isCancellable() {
      return false;
   }

   @Override
   public final void onFailure(Throwable cause) {
      TaskNode task = this.task;
      TaskNode next = AwaitProcessState.nextTask(task);
      AwaitProcessState owner = this.owner;
      ExecutionContext context = this.context;
      Object key = this.key;
      // If there is no next task or resuming fails, the context's nodes are closed with failure
      // code 2 and the next task is looked up again. Only if that second attempt also fails does
      // the owner complete with a result built from the context and key.
      if (next == null || !owner.tryResume(context, next, key)) {
         context.nodes.close(new FailureCode(2), 2);
         TaskNode retry = AwaitProcessState.nextTask(task);
         if (retry == null || !owner.tryResume(context, retry, key)) {
            owner.complete(owner.createResult(context, key));
         }
      }
   }
}
