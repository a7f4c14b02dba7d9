package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

/** Stands for guava's listening decorator of a scheduled executor (guava is not on the app's class path): runs tasks on the executor it wraps. */
public class ExecutorWrapper implements Executor {
    private final ScheduledExecutorService delegate;

    public ExecutorWrapper(ScheduledExecutorService delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable command) {
        delegate.execute(command);
    }
}
