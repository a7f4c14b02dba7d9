package unnamed;

import java.util.Map;

// Stands for camera-pipe's parameters command: a key and the values to apply over the loop's defaults.
public final class MapItem implements QueueItem {
    public final Object key;
    public final Map values;

    public MapItem(Object key, Map values) {
        this.key = key;
        this.values = values;
    }
}
