package unnamed;

import androidx.camera.core.SurfaceRequest;

public interface ResultCallback3 {
    /**
     * Receives the SurfaceRequest passed on each result.
     */
    void onResult(SurfaceRequest surfaceRequest);
}
