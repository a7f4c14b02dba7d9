package unnamed;

// Stands in for camera-pipe's internals: told of a camera output once it completes.
public interface OutputListener {
    void onOutput(Object captureResult);
}
