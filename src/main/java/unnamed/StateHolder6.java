package unnamed;

import java.util.HashMap;

public final class StateHolder6 {
    public final HashMap cache;
    public final CompactMap lock;
    public boolean dirty;

    /**
     * Starts clean, with an empty cache and a fresh CompactMap.
     */
    public StateHolder6() {
        this.dirty = false;
        this.lock = new CompactMap(0);
        this.cache = new HashMap();
    }
}
