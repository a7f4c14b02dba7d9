/*
 * Static helpers for bulk adding to collections and removing from them by condition. removeWhere
 * picks its strategy from the list type: non-random-access lists go through removeMatching, which
 * removes with an iterator and reports whether anything went, while RandomAccess lists are
 * compacted in place and then trimmed from the end.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.jvm.internal.markers.KMutableIterable;

import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;

public abstract class CollectionUtilsKt extends CollectionUtilsBase {
    /**
     * A Collection is added with one addAll call; any other Iterable is walked element by element.
     */
    public static void addAllTo(Iterable iterable, AbstractCollection abstractCollection) {
        if (iterable instanceof Collection) {
            abstractCollection.addAll((Collection) iterable);
            return;
        }
        for (Object element : iterable) {
            abstractCollection.add(element);
        }
    }

    public static void addAllArray(Collection collection, Object[] objArr) {
        collection.addAll(Arrays.asList(objArr));
    }

    /**
     * Removes each element whose predicate result equals expected and returns true if at least one
     * was removed; the predicate must return a Boolean or the cast throws.
     */
    public static final boolean removeMatching(Collection collection, Function1 encoderSelfTestRunner, boolean expected) {
        Iterator it = collection.iterator();
        boolean removed = false;
        while (it.hasNext()) {
            if (((Boolean) encoderSelfTestRunner.invoke(it.next())).booleanValue() == expected) {
                it.remove();
                removed = true;
            }
        }
        return removed;
    }

    public static void removeWhere(List list, Function1 encoderSelfTestRunner) {
        // Lists without RandomAccess, where indexed get and set can be slow, use iterator removal
        // instead of compaction.
        if (!(list instanceof RandomAccess)) {
            // Read-only Kotlin collections cannot be modified through an iterator
            if (list instanceof KMappedMarker && !(list instanceof KMutableIterable)) {
                TypeIntrinsics.throwCce(list, "kotlin.collections.MutableIterable");
                throw null;
            }
            Iterable iterable;
            try {
                iterable = (Iterable) list;
            } catch (ClassCastException e) {
                throw TypeIntrinsics.throwCce(e);
            }
            removeMatching((Collection) iterable, encoderSelfTestRunner, true);
            return;
        }
        // Compact the kept elements to the front, then drop the tail
        int lastIndex = list.size() - 1;
        // Example: removing even numbers from [1, 2, 3, 4] copies 1 to index 0 and 3 to index 1,
        // leaves writeIndex at 2, then removes indices 3 and 2. An empty list gives lastIndex -1,
        // and nothing is touched.
        int readIndex = 0;
        if (lastIndex >= 0) {
            int writeIndex = 0;
            while (true) {
                Object obj = list.get(readIndex);
                if (!((Boolean) encoderSelfTestRunner.invoke(obj)).booleanValue()) {
                    if (writeIndex != readIndex) {
                        list.set(writeIndex, obj);
                    }
                    writeIndex++;
                }
                // On the last element readIndex is set to the kept count, so from here on it marks
                // the first index to drop.
                if (readIndex == lastIndex) {
                    readIndex = writeIndex;
                    break;
                }
                readIndex++;
            }
        }
        if (readIndex < list.size()) {
            int removeIndex = list.size() - 1;
            if (readIndex <= removeIndex) {
                // Removal runs from the end, so each call takes the current last element and no
                // later elements shift.
                while (true) {
                    list.remove(removeIndex);
                    if (removeIndex == readIndex) {
                        return;
                    }
                    removeIndex--;
                }
            }
        }
    }
}
