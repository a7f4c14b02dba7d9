package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/** Stands for datastore's MIGRATE_ALL_KEYS: the set, compared by identity, that means every key migrates. */
public final class KeyConstants {
    private KeyConstants() {}

    public static final Set<String> ALL = new LinkedHashSet<>();
}
