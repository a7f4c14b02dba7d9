/*
 * Links a TaskLoader to observers. Construction registers this object as the loader's only
 * listener, activity changes start or stop the loader, and the stored owner and observer can be
 * reattached together.
 */
package unnamed;

public final class LoaderInfo extends ValueProvider {
    public final TaskLoader loader;
    public ObserverOwner owner;
    public SignInResultCallback observer;

    public LoaderInfo(TaskLoader taskLoader) {
        this.loader = taskLoader;
        // A loader accepts one listener, so a second LoaderInfo for the same loader reports a
        // failure and throws.
        if (taskLoader.listener == null) {
            taskLoader.listener = this;
            return;
        }
        ErrorLog.fail("There is already a listener registered");
        throw null;
    }

    @Override
    public final void onBecameActive() {
        TaskLoader taskLoader = this.loader;
        // Clearing the reset and abandoned flags and draining the permits before startLoading lets
        // a reactivated loader start from a fresh state.
        taskLoader.started = true;
        taskLoader.reset = false;
        taskLoader.abandoned = false;
        taskLoader.permits.drainPermits();
        taskLoader.startLoading();
    }

    @Override
    public final void onBecameInactive() {
        this.loader.started = false;
    }

    @Override
    public final void detachObserver(ValueObserver valueObserver) {
        super.detachObserver(valueObserver);
        this.owner = null;
        this.observer = null;
    }

    public final void reattachObserver() {
        ObserverOwner observerOwner = this.owner;
        SignInResultCallback callback = this.observer;
        if (observerOwner != null && callback != null) {
            // Calls the base detach rather than this class's override, which would clear owner and
            // observer before they could be attached again.
            super.detachObserver(callback);
            attachObserver(observerOwner, callback);
        }
    }

    @Override
    public final String toString() {
        // Produces text such as LoaderInfo{1a2b3c #0 : MyLoader{4d5e6f}}, with both identity
        // hashes in hex.
        StringBuilder sb = new StringBuilder(64);
        sb.append("LoaderInfo{");
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append(" #0 : ");
        Class loaderClass = this.loader.getClass();
        sb.append(loaderClass.getSimpleName());
        sb.append("{");
        sb.append(Integer.toHexString(System.identityHashCode(loaderClass)));
        sb.append("}}");
        return sb.toString();
    }
}
