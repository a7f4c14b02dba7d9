package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** The app's beauty-option builders; the library kinds are LibraryMultiTypeHelper's. */
public final class MultiTypeHelper {
    public final byte kind;

    public MultiTypeHelper(byte b) {
        this.kind = b;
    }

    public static BeautyOptions createConfig(IndexedGroup[] paths, MakeupPreset makeupPreset, float makeupIntensity, MakeupOption makeupOption, float beautyIntensity) {
        Object companion = BeautyOptions.Companion;
        int length = paths.length;
        Map map;
        if (length != 0) {
            if (length != 1) {
                int capacity = MapsUtil.capacityFor(paths.length);
                LinkedHashMap linkedMap = new LinkedHashMap<>(capacity);
                map = linkedMap;
                MapsUtil.putAll(linkedMap, paths);
            } else {
                IndexedGroup path = paths[0];
                map = Collections.singletonMap(path.first, path.second);
            }
        } else {
            map = EmptyMapping.INSTANCE;
        }
        return new BeautyOptions(map, makeupPreset, makeupIntensity, makeupOption, beautyIntensity, 64);
    }

    public static BeautyOptions APPLY(IndexedGroup[] paths, MakeupPreset makeupPreset, float makeupIntensity, int i) {
        return createConfig(paths, (i & 2) != 0 ? MakeupPreset.NONE : makeupPreset, (i & 4) != 0 ? 0.8f : makeupIntensity, MakeupOption.NONE, 0.6f);
    }
}
