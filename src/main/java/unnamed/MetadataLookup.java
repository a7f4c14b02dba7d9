package unnamed;

import kotlin.reflect.KClass;

/** Stands for camera-pipe's UnsafeWrapper: the platform object behind a wrapper, asked for by its class, or null. */
public interface MetadataLookup {
    Object get(KClass type);
}
