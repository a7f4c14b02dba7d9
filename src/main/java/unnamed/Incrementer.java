package unnamed;

/** Stands for camera-pipe's per-request listener as ThresholdNotifier takes it: told of each completed frame and of going idle. */
public interface Incrementer {
    void increment(FrameParams params, long frameNumber, FrameInfo frameInfo);

    void onIdle();
}
