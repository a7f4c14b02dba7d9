/*
 * Completion node that disposes its handle when onError is called and always reports itself as not
 * cancelled.
 */
package unnamed;

import kotlinx.coroutines.DisposableHandle;

public final class DisposeOnErrorObserver extends CompletionNode {
    public final DisposableHandle disposable;

    public DisposeOnErrorObserver(DisposableHandle disposable) {
        this.disposable = disposable;
    }

    @Override
    public final void onError(Throwable t) {
        disposable.dispose();
    }

    @Override
    public final boolean isCancelled() {
        return false;
    }
}
