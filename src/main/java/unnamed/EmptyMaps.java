package unnamed;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.Collections;
import java.util.Set;

/** Stands for kotlin's EmptyMap: the one shared empty, read-only map (EMPTY and INSTANCE name it alike). */
public final class EmptyMaps extends AbstractMap implements Serializable {
    public static final EmptyMaps INSTANCE = new EmptyMaps();
    public static final EmptyMaps EMPTY = INSTANCE;

    private EmptyMaps() {
    }

    @Override
    public Set entrySet() {
        return Collections.EMPTY_SET;
    }

    private Object readResolve() {
        return INSTANCE;
    }
}
