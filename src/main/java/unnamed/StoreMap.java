package unnamed;

import java.util.concurrent.ConcurrentHashMap;

// Stands for phenotype's map of flag stores by package name.
public final class StoreMap {
    public final ConcurrentHashMap map = new ConcurrentHashMap();
}
