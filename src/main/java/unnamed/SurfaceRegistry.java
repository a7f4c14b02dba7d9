package unnamed;

import android.view.Surface;

// Stands for camera-pipe's output configuration source: the output for a stream's surface.
public interface SurfaceRegistry {
    Object outputFor(Object streamId, Surface surface);
}
