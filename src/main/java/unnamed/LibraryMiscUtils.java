package unnamed;

import java.util.HashMap;

/**
 * MiscUtils' library helpers, split off: singletonMap builds a firebase-encoders property map
 * (ClassMapValue is its private @Protobuf implementation) and submitString hands a CodedException
 * to a library's SubmitTarget.
 */
public final class LibraryMiscUtils {
    /**
     * Returns a mutable HashMap, so callers may add further entries.
     */
    public static HashMap singletonMap(Class key, ClassMapValue value) {
        HashMap<Class, ClassMapValue> map = new HashMap<Class, ClassMapValue>();
        map.put(key, value);
        return map;
    }

    public static void submitString(String s, SubmitTarget submitTarget) {
        submitTarget.submit(new CodedException(s, (byte) 0));
    }
}
