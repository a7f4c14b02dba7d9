/*
 * Wraps an okio Timeout so that deadline and timeout reads, changes and the throwIfReached check
 * all use the delegate's state, none of this wrapper's own.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okio.Timeout;

/**
 * Forwards every call to a replaceable delegate.
 */
public final class DelegatingTimeout extends Timeout {
    public Timeout delegate;

    public DelegatingTimeout(Timeout delegate) {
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
    public final Timeout clearDeadline() {
        // Returns whatever the delegate returns, so a chained call goes on against the delegate
        // rather than this wrapper.
        return delegate.clearDeadline();
    }

    @Override
    public final Timeout clearTimeout() {
        return delegate.clearTimeout();
    }

    @Override
    public final long timeoutNanos() {
        return delegate.timeoutNanos();
    }

    @Override
    public final Timeout deadlineNanoTime(long duration) {
        return delegate.deadlineNanoTime(duration);
    }

    @Override
    public final Timeout timeout(long duration, TimeUnit unit) {
        return delegate.timeout(duration, unit);
    }

    @Override
    public final void throwIfReached() throws IOException {
        delegate.throwIfReached();
    }
}
