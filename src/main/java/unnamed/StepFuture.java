package unnamed;

import androidx.concurrent.futures.AbstractResolvableFuture;
import java.util.concurrent.Callable;

/** Stands for guava's listenable future task: a future that runs its step when executed and completes with the step's result or failure. */
public final class StepFuture extends AbstractResolvableFuture<Object> implements Runnable {
    private final Callable<Object> step;

    public StepFuture(Callable<Object> step) {
        this.step = step;
    }

    @Override
    public void run() {
        if (isDone()) {
            return;
        }
        try {
            set(step.call());
        } catch (Throwable t) {
            setException(t);
        }
    }
}
