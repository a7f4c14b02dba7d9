package unnamed;

import androidx.collection.ArrayMap;

import java.util.HashMap;

public final class StateHolder6 {
    public final HashMap cache;
    public final ArrayMap lock;
    public boolean dirty;

    /**
     * Starts clean, with an empty cache and a fresh ArrayMap.
     */
    public StateHolder6() {
        this.dirty = false;
        this.lock = new ArrayMap(0);
        this.cache = new HashMap();
    }
}
