package unnamed;

// Stands for camera-pipe's request listener as its dispatch runnables call it: told a request started, stopped or was cancelled.
public interface DispatchTarget {
    void handleStart(FrameParams request);

    void handleStop(FrameParams request);

    void handleCancel(FrameParams request);
}
