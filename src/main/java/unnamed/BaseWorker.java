package unnamed;

/** Stands for Google Analytics for Firebase's worker component base: a part of the upload controller that is initialized once and works on the measurement worker thread. */
public abstract class BaseWorker {
    public final ServiceHost owner;
    public final MeasurementService host;
    private boolean initialized;

    public BaseWorker(ServiceHost owner) {
        this.owner = owner;
        this.host = owner.service();
    }

    public abstract void onPrepare();

    public final void initialize() {
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        onPrepare();
        initialized = true;
    }

    public final void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final void checkState() {
        host.reportingHost.verifyThread();
    }
}
