package unnamed;

import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;

/**
 * Forwards every call to a replaceable delegate.
 */
public final class DelegatingTimeout extends TimeoutPolicy {
    /**
     * Public and replaceable. Swapping it redirects all later calls, and a null delegate throws on
     * the first call.
     */
    public TimeoutPolicy delegate;

    public DelegatingTimeout(TimeoutPolicy delegate) {
        super();
        this.delegate = delegate;
    }

    @Override
    public final boolean hasDeadline() {
        return delegate.hasDeadline();
    }

    @Override
    public final long deadlineNanoTime() {
        return delegate.deadlineNanoTime();
    }

    @Override
    public final TimeoutPolicy clearDeadline() {
        // Returns the delegate's result, not this wrapper, so chained calls continue on the
        // delegate.
        return delegate.clearDeadline();
    }

    @Override
    public final TimeoutPolicy clearTimeout() {
        return delegate.clearTimeout();
    }

    @Override
    public final long timeoutNanos() {
        return delegate.timeoutNanos();
    }

    @Override
    public final TimeoutPolicy setDeadline(long duration) {
        return delegate.setDeadline(duration);
    }

    @Override
    public final TimeoutPolicy timeout(long duration, TimeUnit unit) {
        return delegate.timeout(duration, unit);
    }

    @Override
    public final void throwIfReached() throws InterruptedIOException {
        delegate.throwIfReached();
    }
}
