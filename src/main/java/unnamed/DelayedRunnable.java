package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandlerKt;

/**
 * Stands for library runnables told apart by kind; kind 11 is kotlinx-coroutines' LimitedDispatcher.Worker over
 * LimitedParallelismDispatcher: it runs its task and then the queue's next, handing the thread back every 16 tasks;
 * kind 21 is a DelayedTask's post: a task still scheduled when it fires is marked done and run.
 */
public final class DelayedRunnable implements Runnable {
    public final byte kind;
    public final Object owner;
    public Object task;
    public final boolean flag;

    public DelayedRunnable(byte kind, Object owner, Object task, boolean flag) {
        this.kind = kind;
        this.owner = owner;
        this.task = task;
        this.flag = flag;
    }

    @Override
    public void run() {
        if (kind == 21) {
            DelayedTask delayed = (DelayedTask) owner;
            if (delayed.isScheduled()) {
                delayed.scheduledAt = 0L;
                delayed.run();
            }
            return;
        }
        LimitedParallelismDispatcher dispatcher = (LimitedParallelismDispatcher) owner;
        int fairness = 0;
        while (true) {
            try {
                ((Runnable) task).run();
            } catch (Throwable e) {
                CoroutineExceptionHandlerKt.handleCoroutineException(EmptyCoroutineContext.INSTANCE, e);
            }
            Runnable next = dispatcher.nextTask();
            if (next == null) {
                return;
            }
            task = next;
            if (++fairness >= 16 && dispatcher.dispatcher.isDispatchNeeded(dispatcher)) {
                dispatcher.dispatcher.dispatch(dispatcher, this);
                return;
            }
        }
    }
}
