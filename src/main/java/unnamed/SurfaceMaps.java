package unnamed;

import android.view.Surface;

import java.util.LinkedHashMap;
import java.util.Map;

// Stands for camera-pipe's output mapping: each stream of a surface map to the output the registry gives for its surface.
public final class SurfaceMaps {
    private SurfaceMaps() {
    }

    public static Map buildOutputs(Map surfaceMap, SurfaceRegistry registry) {
        LinkedHashMap outputs = new LinkedHashMap();
        for (Map.Entry entry : (Iterable<Map.Entry>) surfaceMap.entrySet()) {
            outputs.put(entry.getKey(), registry.outputFor(entry.getKey(), (Surface) entry.getValue()));
        }
        return outputs;
    }
}
