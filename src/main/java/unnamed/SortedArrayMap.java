/*
 * Sorted map that keeps up to 16 entries as ArrayMapEntry objects in a key-ordered array and puts
 * the rest in an overflow TreeMap. An entry overflows only when the array is full, and removals
 * refill the array from the smallest overflow key. As a result, every overflow key is greater than
 * every array key. Lookups binary-search the array first and then ask the overflow. Mutations
 * first call checkMutable, and keys must be Comparable.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public final class SortedArrayMap extends AbstractMap {

  public static final int NONE;
  public Object[] entries;
  public int arraySize;
  // when set, every mutation is rejected
  public boolean allocate;
  public volatile MapEntryView entrySetCache;
  public Map overflow;
  /**
   * Both fields start as the shared empty map; getOverflowMap swaps in a TreeMap and its
   * descending view when an entry first has to overflow.
   */
  public Map descendingOverflow = overflow = Collections.EMPTY_MAP;

  static {
    NONE = 0;
  }

  public final void checkMutable() {
    if (allocate) {
      CryptoPrimitiveAdapter.unsupported();
    }
  }

  @Override
  public final Object get(Object key) {
    Comparable<?> k = (Comparable<?>) key;
    int index = binarySearch(k);
    if (index >= 0) {
      return ((ArrayMapEntry) entries[index]).value;
    }
    return overflow.get(k);
  }

  @Override
  public final Object put(Object key, Object value) {
    Comparable<?> k = (Comparable<?>) key;
    return putEntry(k, value);
  }

  @Override
  public final int size() {
    return this.arraySize + overflow.size();
  }

  @Override
  public final boolean containsKey(Object key) {
    Comparable<?> k = (Comparable<?>) key;
    return binarySearch(k) >= 0 || overflow.containsKey(k);
  }

  @Override
  public final Object remove(Object key) {
    checkMutable();
    Comparable<?> k = (Comparable<?>) key;
    int index = binarySearch(k);
    if (index >= 0) {
      return removeArrayEntry(index);
    }
    return (overflow.isEmpty()) ? null : overflow.remove(k);
  }

  @Override
  public final void clear() {
    checkMutable();
    if (arraySize != 0) {
      // Dropping the array is enough, because putEntry allocates a fresh 16-slot array on the next
      // insert.
      entries = null;
      arraySize = 0;
    }
    if (!overflow.isEmpty()) {
      overflow.clear();
    }
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) return true;
    if (!(object instanceof SortedArrayMap other)) {
      return super.equals(object);
    }

    int size = size();
    if (size != other.size()) {
      return false;
    }
    // Equal array sizes allow a slot-by-slot comparison because both arrays are sorted; otherwise
    // the split between array and overflow differs, so the entry sets are compared as a whole.
    int firstArraySize = arraySize;
    if (firstArraySize != other.arraySize) {
      return entrySet().equals(other.entrySet());
    }

    for (int i = 0; i < firstArraySize; i++) {
      if (!getArrayEntry(i).equals(other.getArrayEntry(i))) {
        return false;
      }
    }
    if (firstArraySize != size) {
      return overflow.equals(other.overflow);
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int h = 0;
    int size = this.arraySize;
    for (int i = 0; i < size; i++) {
      h += this.entries[i].hashCode();
    }
    if (this.overflow.size() > 0) {
      h += this.overflow.hashCode();
    }
    return h;
  }

  @Override
  public final Set entrySet() {
    if (entrySetCache == null) {
      entrySetCache = new MapEntryView(this, (byte) 6);
    }
    return entrySetCache;
  }

  public final Set getOverflowEntries() {
    if (overflow.isEmpty()) {
      return Collections.EMPTY_SET;
    }
    return overflow.entrySet();
  }

  /**
   * Returns the index of the key in the array, or {@code -(insertionPoint + 1)} when it is not
   * there.
   */
  public final int binarySearch(Comparable key) {
    int low = 0;
    int high = arraySize - 1;

    // Checking the last key first makes in-order appends cost one comparison. For keys 1, 3, 5,
    // key 7 gives -(2 + 2) = -4, which is insertion point 3, and key 5 returns 2. With an empty
    // array high is -1, so both steps are skipped and -1 is returned without touching entries.
    if (high >= 0) {
      int intCmp = key.compareTo(((ArrayMapEntry) entries[high]).key);

      if (intCmp > 0) {
        return -(high + 2);
      } else if (intCmp == 0) {
        return high;
      }
    }

    while (low <= high) {
      int mid = (low + high) / 2;

      int midVal = key.compareTo(((ArrayMapEntry) entries[mid]).key);

      if (midVal < 0) {
        high = mid - 1;
      } else if (midVal > 0) {
        low = mid + 1;
      } else {
        return mid;
      }
    }
    // For example, key 2 among 1, 3, 5 narrows to low 1 and returns -2.
    return -(low + 1);
  }

  public final Object putEntry(Comparable comparable, Object obj) {
    checkMutable();
    int index = binarySearch(comparable);
    if (index >= 0) {
      return ((ArrayMapEntry) entries[index]).setValue(obj);
    }
    checkMutable();
    if (entries == null) {
      entries = new Object[16];
    }
    int insertionPoint = -(index + 1);
    // The insertion point can reach 16 only when all 16 slots are full and the key sorts after all
    // of them, so the entry goes straight to the overflow.
    if (insertionPoint >= 16) {
      return getOverflowMap().put(comparable, obj);
    }
    if (arraySize == 16) {
      // the array is full: move its last entry to the overflow map
      ArrayMapEntry last = (ArrayMapEntry) entries[15];
      arraySize = 15;
      getOverflowMap().put(last.key, last.value);
    }
    Object[] array = entries;
    // The copy shifts slots insertionPoint to 14 up by one and drops slot 15, which is why a full
    // array first moves its last entry out; inserting at 3 moves 12 entries.
    System.arraycopy(
        array,
        insertionPoint, array, insertionPoint + 1,
        (array.length - 1) - insertionPoint);
    entries[insertionPoint] = new ArrayMapEntry(this, comparable, obj);
    ++arraySize;
    return null;
  }

  public final SortedMap getOverflowMap() {
    checkMutable();
    if ((overflow.isEmpty()) && (!(overflow instanceof TreeMap))) {
      TreeMap treeMap = new TreeMap();
      overflow = treeMap;
      descendingOverflow = treeMap.descendingMap();
    }
    return (SortedMap) overflow;
  }

  public final ArrayMapEntry getArrayEntry(int index) {
    // Slots at or past arraySize are not live entries, so the bound is arraySize rather than the
    // array length.
    if (index >= arraySize) {
      throw new ArrayIndexOutOfBoundsException(index);
    }
    return (ArrayMapEntry) entries[index];
  }

  public final Object removeArrayEntry(int index) {
    checkMutable();
    Object[] array = entries;
    Object removed = ((ArrayMapEntry) array[index]).value;
    System.arraycopy(array, index + 1, array, index, arraySize - index - 1);
    arraySize--;
    if (!overflow.isEmpty()) {
      // move the first overflow entry into the freed array slot
      Iterator iterator = getOverflowMap().entrySet().iterator();
      // The TreeMap iterates in ascending order, so this is the smallest overflow key, which keeps
      // every array key below every overflow key.
      Map.Entry entry = (Map.Entry) iterator.next();
      entries[arraySize] = new ArrayMapEntry(this, (Comparable) entry.getKey(), entry.getValue());
      arraySize++;
      iterator.remove();
    }
    return removed;
  }
}
