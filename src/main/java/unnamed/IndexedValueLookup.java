package unnamed;

public abstract class IndexedValueLookup {

  public static final Object NULL_VALUE = new Object();

  /**
   * Gets the value stored for the given key.
   *
   * @param map the entries to search
   * @param key the key whose value is to be retrieved
   * @return the value for the key, or null when the key is absent or its value is {@link #NULL_VALUE}
   */
  public static final Object getValue(HashedEntries map, int key) {
    int[] keys = map.keys;
    // A negative index means the key is absent.
    int index = HashIndex.indexOf(map.firstAvailableIndex, key, keys);
    if (index >= 0) {
      Object value = map.values[index];
      // A NULL_VALUE slot reads as null, the same as an absent key.
      if (value != NULL_VALUE) {
        return value;
      }
    }
    return null;
  }
}
