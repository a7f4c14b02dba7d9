/*
 * Static helpers that build Kotlin-style maps from Pair arrays, lists or other maps, and look up
 * keys strictly. Presized builders use mapCapacity so that the map does not need to grow while it
 * is filled. The mapOf, mapFromPairs and copyMap helpers return the shared empty map when there
 * are no entries. The array builders fill the map through putPairs in array order.
 */
package unnamed;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.collections.builders.MapBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;

public abstract class MapUtils {
    public static MapBuilder createSmallMap() {
        return new MapBuilder(8);
    }

    /**
     * get alone cannot tell a missing key from a key mapped to null. containsKey makes the
     * difference: a null-mapped key returns null, while a missing key throws
     * NoSuchElementException.
     */
    public static Object getOrThrow(Map map, Object obj) {
        Object obj2 = map.get(obj);
        if (obj2 != null || map.containsKey(obj)) {
            return obj2;
        }
        StringBuilder sb = new StringBuilder("Key ");
        sb.append(obj);
        sb.append(" is missing in the map.");
        throw new NoSuchElementException(sb.toString());
    }

    /**
     * If keys repeat, the value from the later pair wins, because the pairs are put in array
     * order.
     */
    public static HashMap hashMapOf(Pair... indexedGroupArr) {
        int length = indexedGroupArr.length;
        HashMap hashMap = new HashMap(mapCapacity(length));
        putPairs(hashMap, indexedGroupArr);
        return hashMap;
    }

    /**
     * Gives the initial capacity for n entries at the default 0.75 load factor. Negative n is
     * returned unchanged, n below 3 gives n+1, n from 3 up gives n/0.75+1 truncated, and n from
     * 2^30 up gives Integer.MAX_VALUE. Example: 6 gives 6/0.75+1 = 9.
     */
    public static int mapCapacity(int i) {
        if (i < 0) {
            return i;
        }
        if (i < 3) {
            return i + 1;
        }
        return i < 1073741824 ? (int) ((((float) i) / 0.75f) + 1.0f) : Integer.MAX_VALUE;
    }

    public static Map mapOf(Pair... indexedGroupArr) {
        // No pairs gives kotlin's shared empty map, not a new LinkedHashMap.
        if (indexedGroupArr.length <= 0) {
            return MapsKt.emptyMap();
        }
        int length = indexedGroupArr.length;
        LinkedHashMap linkedHashMap = new LinkedHashMap(mapCapacity(length));
        putPairs(linkedHashMap, indexedGroupArr);
        return linkedHashMap;
    }

    /**
     * Unlike mapOf, zero pairs still produce a new, modifiable LinkedHashMap.
     */
    public static LinkedHashMap linkedMapOf(Pair... indexedGroupArr) {
        int length = indexedGroupArr.length;
        LinkedHashMap linkedHashMap = new LinkedHashMap(mapCapacity(length));
        putPairs(linkedHashMap, indexedGroupArr);
        return linkedHashMap;
    }

    /**
     * Also accepts a LinkedHashMap, which then keeps the array order; a later duplicate key
     * overwrites the earlier one.
     */
    public static final void putPairs(HashMap hashMap, Pair[] indexedGroupArr) {
        for (Pair indexedGroup : indexedGroupArr) {
            hashMap.put(indexedGroup.getFirst(), indexedGroup.getSecond());
        }
    }

    /**
     * The map type depends on size: 0 gives kotlin's shared empty map and 1 gives an unmodifiable
     * singletonMap. More pairs give a LinkedHashMap in list order.
     */
    public static Map mapFromPairs(ArrayList arrayList) {
        int size = arrayList.size();
        if (size == 0) {
            return MapsKt.emptyMap();
        } else if (size != 1) {
            // Entries go in list order, and a repeated key keeps its last value.
            LinkedHashMap linkedHashMap = new LinkedHashMap(mapCapacity(arrayList.size()));
            ArrayList arrayList2 = arrayList;
            int size2 = arrayList2.size();
            int i = 0;
            while (i < size2) {
                Object obj = arrayList2.get(i);
                i++;
                Pair indexedGroup = (Pair) obj;
                linkedHashMap.put(indexedGroup.getFirst(), indexedGroup.getSecond());
            }
            return linkedHashMap;
        } else {
            Pair indexedGroup2 = (Pair) arrayList.get(0);
            Map singletonMap = Collections.singletonMap(indexedGroup2.getFirst(), indexedGroup2.getSecond());
            return singletonMap;
        }
    }

    /**
     * Uses the same size rules as mapFromPairs: the shared empty map, an unmodifiable
     * singletonMap, or a LinkedHashMap copy in the source map's iteration order.
     */
    public static Map copyMap(Map map) {
        int size = map.size();
        if (size == 0) {
            return MapsKt.emptyMap();
        }
        if (size != 1) {
            return new LinkedHashMap(map);
        }
        Map.Entry entry = (Map.Entry) map.entrySet().iterator().next();
        Map singletonMap = Collections.singletonMap(entry.getKey(), entry.getValue());
        return singletonMap;
    }

    /**
     * Always returns a new, modifiable copy, whatever the size of the source map.
     */
    public static LinkedHashMap copyToLinkedMap(Map map) {
        return new LinkedHashMap(map);
    }
}
