package unnamed;

import java.util.Map;

/** Stands for a library's key-value store (preferences over ParsedKey keys): the values by key. */
public final class KeyValueStore {
    public final Map values;

    public KeyValueStore(Map values) {
        this.values = values;
    }
}
