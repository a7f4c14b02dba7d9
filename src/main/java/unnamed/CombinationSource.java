package unnamed;

import java.util.List;

/** Resolves which of the available cameras can run together (camera-pipe's concurrent camera coordination). */
public interface CombinationSource {
    void resolveConcurrentCameras(List availableCameraIds);
}
