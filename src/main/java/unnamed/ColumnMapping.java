/*
 * Holds three maps given at construction; the three string arguments are not kept. A single
 * MappingAdapter with default options is built once when the class loads.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class ColumnMapping {
    public static final MappingAdapter ADAPTER;
    public final Map nameMap;
    public final Map valueMap;
    public final Map typeMap;

    static {
        MappingOptions options = MappingOptions.DEFAULT;
        ADAPTER = new MappingAdapter(options);
    }

    public ColumnMapping(HashMap hashMap, HashMap hashMap2, HashMap hashMap3, String str, String str2, String str3) {
        this.nameMap = hashMap;
        this.valueMap = hashMap2;
        this.typeMap = hashMap3;
    }
}
