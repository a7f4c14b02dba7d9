package unnamed;

import java.io.Serializable;
import java.util.Map;

/** Stands for the second map-backed multimap that owns WrappedCollection views: the map of collections by key. */
public final class MapHolder implements Serializable {
    public transient Map handler;
}
