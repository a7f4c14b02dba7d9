/*
 * Map for Comparable keys that keeps the smallest keys, up to 16, as MapEntry objects in a sorted
 * list searched by binarySearch, and puts larger keys in a TreeMap overflow. insert and removeAt
 * keep two rules: the overflow holds entries only while the list is full, and every list key is
 * below every overflow key. A full list that gains a key pushes its last entry into the overflow,
 * and a removal from the list pulls in the overflow's smallest entry. Mutators pass through
 * checkMutable, which reacts to readOnly.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Keeps up to 16 entries in a sorted list and puts the rest in a sorted overflow map.
 */
public final class HybridSortedMap extends AbstractMap {
	public static final int INITIAL_INDEX;

	static {
		INITIAL_INDEX = 0;
	}

	public List entryList;

	public Map overflowMap;

	/**
	 * Points at the overflow map itself until the first overflow insert, then at the TreeMap's
	 * descending view.
	 */
	public Map sortedOverflowView;

	public boolean readOnly;

	public volatile MapEntryView entrySetView;

	/**
	 * Starts with shared immutable empty collections; insert and getOverflowSorted swap in an
	 * ArrayList(16) and a TreeMap the first time each is needed.
	 */
	public static HybridSortedMap empty() {
		HybridSortedMap sortedMap = new HybridSortedMap();
		sortedMap.entryList = Collections.EMPTY_LIST;
		sortedMap.overflowMap = Collections.EMPTY_MAP;
		sortedMap.sortedOverflowView = sortedMap.overflowMap;
		return sortedMap;
	}

	@Override
	public void clear() {
		checkMutable();
		if (!this.entryList.isEmpty()) {
			this.entryList.clear();
		}
		if (!this.overflowMap.isEmpty()) {
			this.overflowMap.clear();
		}
	}

	@Override
	public boolean containsKey(Object key) {
		// A key that is not Comparable fails this cast with ClassCastException.
		Comparable<?> comparableKey = (Comparable<?>) key;
		return binarySearch(comparableKey) >= 0 || this.overflowMap.containsKey(comparableKey);
	}

	@Override
	public Set entrySet() {
		if (this.entrySetView == null) {
			this.entrySetView = new MapEntryView(this, (byte) 2);
		}
		return this.entrySetView;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof HybridSortedMap)) {
			return super.equals(other);
		}
		HybridSortedMap otherMap = (HybridSortedMap) other;
		int thisSize = size();
		if (thisSize != otherMap.size()) {
			return false;
		}
		// With equal total sizes but a different split between list and overflow, entries cannot
		// be matched by position, so the entry sets are compared instead.
		int arrayEntryCount = this.entryList.size();
		if (arrayEntryCount != otherMap.entryList.size()) {
			Set<Map.Entry> thisEntries = entrySet();
			Set<Map.Entry> otherEntries = otherMap.entrySet();
			return ((AbstractSet) thisEntries).equals(otherEntries);
		}

		// Both lists are sorted, so equal maps hold equal entries at each index.
		for (int i = 0; i < arrayEntryCount; i++) {
			if (!getEntry(i).equals(otherMap.getEntry(i))) {
				return false;
			}
		}
		return (arrayEntryCount != thisSize) ? this.overflowMap.equals(otherMap.overflowMap) : true;
	}

	@Override
	public Object get(Object key) {
		Comparable<?> comparableKey = (Comparable<?>) key;
		int index = binarySearch(comparableKey);
		if (index >= 0) {
			MapEntry entry = (MapEntry) this.entryList.get(index);
			return entry.value;
		}
		return this.overflowMap.get(comparableKey);
	}

	@Override
	public int hashCode() {
		int hash = 0;
		int arrayEntryCount = this.entryList.size();

		for (int i = 0; i < arrayEntryCount; i++) {
			hash += ((MapEntry) this.entryList.get(i)).hashCode();
		}

		// TreeMap's hashCode is the sum of its entry hashes, so the total adds up hashes from both
		// parts.
		if (this.overflowMap.size() > 0) {
			hash += this.overflowMap.hashCode();
		}

		return hash;
	}

	@Override
	public Object put(Object key, Object value) {
		return insert((Comparable<?>) key, value);
	}

	@Override
	public Object remove(Object key) {
		checkMutable();
		Comparable<?> comparableKey = (Comparable<?>) key;
		int index = binarySearch(comparableKey);
		if (index >= 0) {
			return removeAt(index);
		}
		return !this.overflowMap.isEmpty() ? this.overflowMap.remove(comparableKey) : null;
	}

	@Override
	public int size() {
		return this.entryList.size() + this.overflowMap.size();
	}

	public final Object insert(Comparable<?> castKey, Object value) {
		checkMutable();
		int index = binarySearch(castKey);
		if (index >= 0) {
			MapEntry entry = (MapEntry) this.entryList.get(index);
			return entry.setValue(value);
		}

		checkMutable();
		if (this.entryList.isEmpty() && !(this.entryList instanceof ArrayList)) {
			this.entryList = new ArrayList(16);
		}

		// Turns binarySearch's negative result back into a position: -4 becomes 3.
		int insertionIndex = -(index + 1);
		if (insertionIndex >= 16) {
			return getOverflowSorted().put(castKey, value);
		}

		// The largest list entry moves to the overflow; it was above the new key, so the ordering
		// rule still holds.
		if (this.entryList.size() == 16) {
			MapEntry lastEntry = (MapEntry) this.entryList.remove(15);
			getOverflowSorted().put(lastEntry.key, lastEntry.value);
		}

		this.entryList.add(insertionIndex, new MapEntry(this, castKey, value));
		return null;
	}

	public final int binarySearch(Comparable castKey) {
		int low = 0;
		int high = this.entryList.size() - 1;

		// Checking the last entry first makes appending ascending keys cost one comparison: with
		// keys 10, 20, 30, searching 40 returns -(2+2) = -4, meaning insertion index 3.
		if (high >= 0) {
			int cmp = castKey.compareTo(((MapEntry) this.entryList.get(high)).key);
			if (cmp > 0) {
				return -(high + 2);
			}
			if (cmp == 0) {
				return high;
			}
		}

		while (low <= high) {
			int mid = (low + high) / 2;
			int cmp = castKey.compareTo(((MapEntry) this.entryList.get(mid)).key);
			if (cmp < 0) {
				high = mid - 1;
			} else if (cmp > 0) {
				low = mid + 1;
			} else {
				return mid;
			}
		}

		// Same encoding as Arrays.binarySearch: searching 25 in 10, 20, 30 ends with low 2 and
		// returns -3.
		return -(low + 1);
	}

	public final void checkMutable() {
		if (this.readOnly) {
			CryptoPrimitiveAdapter.unsupported();
		}
	}

	public final Map.Entry getEntry(int index) {
		return (Map.Entry) this.entryList.get(index);
	}

	public final Object removeAt(int index) {
		checkMutable();
		Object removedValue = ((MapEntry) this.entryList.remove(index)).value;
		if (!this.overflowMap.isEmpty()) {
			// TreeMap iterates in ascending order, so the first entry holds the smallest overflow
			// key, which belongs at the list's end.
			Iterator<Map.Entry> iterator = getOverflowSorted().entrySet().iterator();
			Map.Entry nextEntry = iterator.next();
			Comparable<?> key = (Comparable<?>) nextEntry.getKey();
			this.entryList.add(new MapEntry(this, key, nextEntry.getValue()));
			iterator.remove();
		}

		return removedValue;
	}

	public final Set getOverflowEntries() {
		return this.overflowMap.isEmpty() ? Collections.EMPTY_SET : this.overflowMap.entrySet();
	}

	public final SortedMap getOverflowSorted() {
		checkMutable();
		if (this.overflowMap.isEmpty() && !(this.overflowMap instanceof TreeMap)) {
			this.overflowMap = new TreeMap<>();
			this.sortedOverflowView = ((TreeMap) this.overflowMap).descendingMap();
		}
		return (SortedMap) this.overflowMap;
	}
}
