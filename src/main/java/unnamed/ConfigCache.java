package unnamed;

import java.util.concurrent.ConcurrentHashMap;

// Stands for phenotype's cached flag values of one package: read once, and dropped when the flags change.
public final class ConfigCache {
    public final ConcurrentHashMap values = new ConcurrentHashMap();

    public void invalidate() {
        values.clear();
    }
}
