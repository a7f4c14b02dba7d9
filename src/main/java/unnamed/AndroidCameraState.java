package unnamed;

/** Stands for a camera-pipe value (camera-pipe is not served) that AwaitOpenCameraResult pairs; no file reads its content. */
public final class AndroidCameraState {
}
