/*
 * A Map that keeps its entries in the array rest, with siz counting the used slots; size, equals
 * and hashCode read only those first siz slots. clear, putAll and remove first call checkMutable,
 * which hands off to CryptoPrimitiveAdapter.unsupported() whenever is_nonempty is set. Key
 * operations split on null. A null key goes through throwIfEmpty and any other key through
 * FocusHelper.rejectKey; afterwards get and remove return null and containsKey returns false. The
 * entry-set view is built once and cached in entries.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class ArrayMap2 extends AbstractMap {
  /**
   * Slots at index siz and beyond are ignored by every reader here.
   */
  public Object[] rest = null;

  public int siz = 0;

  public boolean is_nonempty = false;

  public volatile MapEntryView entries;


  public ArrayMap2() {
  }

  /**
   * Checks the first entry in the map. The map must not be empty.
   */
  public final ComparableEntry getFirst() {
    // An empty map gets ArrayIndexOutOfBoundsException(0). Otherwise slot 0 only passes through
    // EntryCasts.cast before null is returned.
    int size = this.siz;
    if (size <= 0) {
      throw new ArrayIndexOutOfBoundsException(0);
    }
    Object element = this.rest[0];
    EntryCasts.cast(element);
    return null;
  }

  /**
   * Growth is by half the current length, raised to minCap if that is still short, and capped at
   * 2147483639. For example, length 16 and minCap 20 gives 24, while minCap 40 gives 40. A null or
   * zero-length array is replaced by max(16, minCap) slots, and a minCap within the current length
   * changes nothing.
   */
  public final void ensureCapacity(int minCap) {
    Object[] arrayOfObject = this.rest;
    if ((arrayOfObject != null) && (arrayOfObject.length != 0)) {
      if (minCap > arrayOfObject.length) {
        int oldCap = arrayOfObject.length;
        int newCap = oldCap + (oldCap >> 1);
        if (newCap - minCap < 0) {
          newCap = minCap;
        }
        int MAX_ARRAY_SIZE = 2147483639;
        if ((newCap - MAX_ARRAY_SIZE) > 0) {
          newCap = MAX_ARRAY_SIZE;
        }
        this.rest = Arrays.copyOf(arrayOfObject, newCap);
      }
      return;
    }
    this.rest = new Object[Math.max(16, minCap)];
  }


  public final void throwIfEmpty() {
    // With siz 0 this returns normally. Otherwise it reads slot (siz-1)>>>1 (slot 2 when siz is
    // 5), passes it to EntryCasts.cast, and then throws NullPointerException.
    int idx = this.siz - 1;
    if ((idx >= 0)) {
      Object[] arrayOfObject = this.rest;
      int i = idx >>> 1;
      Object node = arrayOfObject[i];
      EntryCasts.cast(node); // May throw.
      throw null;
    }
  }


  @Override
  public final void clear() {
    checkMutable();
    // Dropping the array means the next ensureCapacity allocates a fresh one of at least 16 slots.
    if (siz != 0) {
      rest = null;
      siz = 0;
    }
  }


  @Override
  public final boolean containsKey(Object key) {
    if ((key == null)) {
      throwIfEmpty();
    } else {
      FocusHelper.rejectKey();
    }
    return false;
  }




  public final void checkMutable() {
    if (!is_nonempty) {
      return;
    }
    CryptoPrimitiveAdapter.unsupported();
  }




  @Override
  public final Set entrySet() {
    // The view is created lazily, and the same instance is handed out on later calls.
    MapEntryView localSet = entries;
    if ((localSet == null)) {
      MapEntryView localSet2 = new MapEntryView(this, (byte)4);
      entries = localSet2;
      return localSet2;
    }
    return localSet;
  }


  @Override
  public final boolean equals(Object obj) {
    if ((this == obj)) {
      return true;
    }

    if (!(obj instanceof ArrayMap2)) {
      return super.equals(obj);
    }

    ArrayMap2 localArrayMap2 = (ArrayMap2)obj;

    // Maps of equal size are compared slot by slot with equals, so two empty maps are equal. Slots
    // below siz must be non-null.
    int size = this.siz;
    if ((size == localArrayMap2.siz)) {
      Object[] arrayOfObject = this.rest;
      Object[] arrayOfObject3 = localArrayMap2.rest;
      for (int i = 0; i < size; i++)  {
        if (!(arrayOfObject[i].equals(arrayOfObject3[i])))  {
          return false;
        }
      }
      return true;
    }
    return false;
  }


  @Override
  public final Object get(Object key) {
    if ((key == null)) {
      throwIfEmpty();
    } else {
      FocusHelper.rejectKey();
    }
    return null;
  }


  @Override
  public final int hashCode() {
    int i = 0;
    int size = siz;
    // The sum of the slot hashes wraps on int overflow.
    for (int j = 0; j < size; j++) {
      Object node = rest[j];
      i += node.hashCode();
    }
    return i;
  }


  @Override
  public final boolean isEmpty() {
     return siz == 0;
  }


  @Override
  public final Object put(Object key, Object value) {
    // After the mutability check, a null key ends in NullPointerException; any other key gets
    // ClassCastException.
    if (key == null) {
      checkMutable();
      throw null;
    }
    throw new ClassCastException();
  }


  @Override
  public final void putAll(Map from) {
    checkMutable();
    boolean isArrayMap = from instanceof ArrayMap2;

    int minCap;
    int oldSize = siz;
    // For a non-empty ArrayMap2 source the size test is always true, so an error built from the
    // source's first slot is thrown. An empty source falls through with only capacity grown.
    if (isArrayMap) {
      ArrayMap2 fromTree = (ArrayMap2)from;
      minCap = oldSize + fromTree.siz;
      ensureCapacity(minCap);
      oldSize = this.siz;
      if (oldSize < fromTree.siz + oldSize) {
        throw StringUtils2.castError(fromTree.rest[0]);
      }
    } else {
      minCap = from.size() + oldSize;
      ensureCapacity(minCap);
      // Only the first entry of another map is examined. A null key leads to NullPointerException
      // after checkMutable, a non-null key goes to rejectKey, and an empty map does nothing.
      Iterator iterator = from.entrySet().iterator();
      if (iterator.hasNext()) {
        Map.Entry entry = (Map.Entry) iterator.next();
        Object entryKey = entry.getKey();
        if (entryKey == null) {
          entry.getValue();
          checkMutable();
        } else {
          FocusHelper.rejectKey();
          return;
        }
        throw null;
      }
    }
  }


  @Override
  public final Object remove(Object key) {
    checkMutable();

    if ((key == null)) {
      throwIfEmpty();
    } else {
      FocusHelper.rejectKey();
    }
    return null;
  }


  @Override
  public final int size() {
    return siz;
  }

}
