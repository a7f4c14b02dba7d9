/*
 * Wraps a ListenableFuture and forwards every call shown here, including listener registration,
 * cancellation, result retrieval and toString, to it unchanged. It holds no state besides the
 * delegate, so completion and results are exactly the delegate's.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
* 包装一个 future，将所有操作转发到底层
*/
public final class DelegatingFuture extends ChainableFuture {
    /**
     * This is the single source of truth for every forwarded call.
     */
    public final ListenableFuture delegate;

    @Override
    public final void addListener(Runnable listener, Executor executor) {
        this.delegate.addListener(listener, executor);
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        // Cancelling the wrapper cancels the delegate, and the returned flag is the delegate's.
        return this.delegate.cancel(mayInterruptIfRunning);
    }

    @Override
    public final Object get() throws InterruptedException, ExecutionException {
        // Blocks just as the delegate does, and its exceptions propagate unchanged.
        return this.delegate.get();
    }

    @Override
    public final Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.delegate.get(timeout, unit);
    }

    @Override
    public final boolean isCancelled() {
        return this.delegate.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return this.delegate.isDone();
    }

    @Override
    public final String toString() {
        // The text describes the delegate, with nothing added for the wrapper.
        return this.delegate.toString();
    }

    public DelegatingFuture(ListenableFuture delegate) {
        this.delegate = delegate;
    }
}
