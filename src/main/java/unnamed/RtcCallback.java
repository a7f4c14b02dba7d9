package unnamed;

// Stands for camera-core's CameraCaptureCallback under the names its subclasses use: a request's completion, failure and cancellation, each ignored unless overridden.
public abstract class RtcCallback {
    public void onTrackAdded(int id, SnapshotProvider result) {
    }

    public void onTrackRemoved(int id, StableIdPolicy failure) {
    }

    public void onLeave(int id) {
    }
}
