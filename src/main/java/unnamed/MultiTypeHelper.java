/*
 * Builds BeautyOptions from key/value pairs plus makeup and beauty settings. APPLY picks defaults
 * through a bit mask and then delegates to createConfig.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/** The app's beauty-option builders; the library kinds are LibraryMultiTypeHelper's. */
public final class MultiTypeHelper {
    public final byte kind;

    public MultiTypeHelper(byte b) {
        this.kind = b;
    }

    public static BeautyOptions createConfig(Pair[] paths, MakeupPreset makeupPreset, float makeupIntensity, MakeupOption makeupOption, float beautyIntensity) {
        int length = paths.length;
        Map map;
        // Zero pairs give an empty map and one pair a singleton map. More pairs fill a
        // LinkedHashMap in input order, where a later pair with a duplicate key overwrites an
        // earlier one.
        if (length != 0) {
            if (length != 1) {
                int capacity = MapsKt.mapCapacity(paths.length);
                LinkedHashMap linkedMap = new LinkedHashMap<>(capacity);
                map = linkedMap;
                MapsKt.putAll(linkedMap, paths);
            } else {
                Pair path = paths[0];
                map = Collections.singletonMap(path.getFirst(), path.getSecond());
            }
        } else {
            map = MapsKt.emptyMap();
        }
        return new BeautyOptions(map, null, makeupPreset, makeupIntensity, makeupOption, beautyIntensity, true);
    }

    public static BeautyOptions APPLY(Pair[] paths, MakeupPreset makeupPreset, float makeupIntensity, int i) {
        // Value 2 in i replaces the preset with NONE, and value 4 replaces the intensity with 0.8.
        // For example, i = 6 ignores both arguments. The option is always NONE and the beauty
        // intensity 0.6.
        return createConfig(paths, (i & 2) != 0 ? MakeupPreset.NONE : makeupPreset, (i & 4) != 0 ? 0.8f : makeupIntensity, MakeupOption.NONE, 0.6f);
    }
}
