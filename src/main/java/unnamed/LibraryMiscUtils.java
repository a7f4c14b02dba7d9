package unnamed;

import java.util.HashMap;

/**
 * MiscUtils' library helpers, split off: singletonMap builds a firebase-encoders property map
 * (TagValue is its private @Protobuf implementation) and submitString hands a CodedException
 * to a library's SubmitTarget.
 */
public final class LibraryMiscUtils {
    /**
     * Returns a mutable HashMap, so callers may add further entries.
     */
    public static HashMap singletonMap(Class key, TagValue value) {
        HashMap<Class, TagValue> map = new HashMap<Class, TagValue>();
        map.put(key, value);
        return map;
    }

    public static void submitString(String s, SubmitTarget submitTarget) {
        submitTarget.submit(new CodedException(s, (byte) 0));
    }
}
