package unnamed;

import android.os.IInterface;

/** Stands for the measurement SDK's client of its remote service: the service it works for and the binder it holds while connected. */
public class UploadOwner {
    public final Object service;
    public volatile IInterface remote;

    public UploadOwner(MeasurementService service) {
        this.service = service;
    }

    public final void ensureOnWorker() {
        ((MeasurementService) service).reportingHost.verifyThread();
    }

    public final boolean isConnected() {
        return remote != null;
    }

    public final void disconnect() {
        remote = null;
    }
}
