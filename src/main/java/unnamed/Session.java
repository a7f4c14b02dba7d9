package unnamed;

import java.util.HashMap;

import kotlin.reflect.KClass;

/** Stands for camera-pipe's Metadata.Key (camera-pipe is not served): a key by name and type, each registered by name. */
public final class Session {
    public static final HashMap keyRegistry = new HashMap();
    public final String name;
    public final KClass type;

    public Session(String name, KClass type) {
        this.name = name;
        this.type = type;
    }

    @Override
    public String toString() {
        return "Metadata.Key(" + name + ")";
    }
}
