package unnamed;

import java.util.Map;

/** Stands for a library's map wrapper whose keys TypedIterator walks. */
public final class MapWrapper {
    public final Map map;

    public MapWrapper(Map map) {
        this.map = map;
    }
}
