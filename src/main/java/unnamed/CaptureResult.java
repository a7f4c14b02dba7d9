package unnamed;

import kotlin.reflect.KClass;

/** Stands for camera-pipe's RequestFailure: a failed capture, unwrapped to the platform type asked for. */
public interface CaptureResult {
    Object get(KClass type);

    boolean imageCaptured();

    int getReason();
}
