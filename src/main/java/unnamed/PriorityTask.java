/*
 * Wraps a Runnable or Callable as a FutureTask that orders priority tasks first and otherwise by
 * creation order. Each task draws an index from a counter shared through CrashReportingHost. A
 * failure is logged through the host's logger with the task's message before it is stored.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public final class PriorityTask extends FutureTask<Object> implements Comparable {
    public final long index;
    public final CrashReportingHost executor;
    public final String exceptionMessage;
    public final boolean priority;

    public PriorityTask(CrashReportingHost executor, Runnable runnable, boolean priority, String exceptionMessage) {
        super(runnable, null);
        this.executor = executor;
        this.exceptionMessage = exceptionMessage;
        this.priority = priority;
        // getAndIncrement gives each task its own increasing index, which breaks ties in
        // first-created-first order. Reaching Long.MAX_VALUE is logged as an overflow.
        long taskIndex = CrashReportingHost.taskCounter.getAndIncrement();
        this.index = taskIndex;
        if (taskIndex == Long.MAX_VALUE) {
            executor.logger().errorLog.log("Tasks index overflow");
        }
    }

    public PriorityTask(CrashReportingHost executor, Callable<Object> callable, boolean priority) {
        super(callable);
        this.executor = executor;
        // Callable tasks always use this fixed failure message.
        this.exceptionMessage = "Task exception on worker thread";
        this.priority = priority;
        long taskIndex = CrashReportingHost.taskCounter.getAndIncrement();
        this.index = taskIndex;
        if (taskIndex == Long.MAX_VALUE) {
            executor.logger().errorLog.log("Tasks index overflow");
        }
    }

    @Override
    public final int compareTo(Object obj) {
        PriorityTask oTask = (PriorityTask) obj;
        boolean ownPriority = this.priority;
        boolean otherPriority = oTask.priority;
        if (ownPriority != otherPriority) {
            return ownPriority ? -1 : 1;
        }
        long ownIndex = this.index;
        long otherIndex = oTask.index;
        if (ownIndex < otherIndex) {
            return -1;
        }
        if (ownIndex <= otherIndex) {
            this.executor.logger().warnLog.logWithObject(ownIndex, "Two tasks share the same index. index");
            return 0;
        }
        return 1;
    }

    @Override
    public final void setException(Throwable t) {
        this.executor.logger().errorLog.logWithObject(t, this.exceptionMessage);
        // Logging happens before the exception is stored, so the failure is recorded even if no
        // caller ever calls get.
        super.setException(t);
    }
}
