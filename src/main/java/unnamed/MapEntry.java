/*
 * Mutable entry of a HybridSortedMap. Entries order by key, and equals and hashCode follow the
 * Map.Entry rules, so an entry equals any Map.Entry with an equal key and value.
 */
package unnamed;

import java.util.Map;

public final class MapEntry implements Map.Entry, Comparable {
   public final HybridSortedMap map;
   public final Comparable key;
   public Object value;

   public MapEntry(HybridSortedMap map, Comparable key, Object value) {
      this.map = map;
      this.key = key;
      this.value = value;
   }

   @Override
   public final int compareTo(Object other) {
      // Casts the other object to MapEntry and calls compareTo on this key, so both entries need
      // non-null keys here even though equals and hashCode accept null.
      return this.key.compareTo(((MapEntry)other).key);
   }

   @Override
   public final boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof Map.Entry)) {
         return false;
      } else {
         Map.Entry entry = (Map.Entry)other;
         Object otherKey = entry.getKey();
         if(this.key == null ? otherKey == null : this.key.equals(otherKey)) {
            Object value = this.value;
            Object otherValue = entry.getValue();
            if(value == null ? otherValue == null : value.equals(otherValue)) {
               return true;
            }
         }

         return false;
      }
   }

   @Override
   public final Object getKey() {
      return this.key;
   }

   @Override
   public final Object getValue() {
      return this.value;
   }

   @Override
   public final int hashCode() {
      int valueHash = 0;
      int keyHash;
      if(this.key == null) {
         keyHash = 0;
      } else {
         keyHash = this.key.hashCode();
      }

      Object value = this.value;
      if(value != null) {
         valueHash = value.hashCode();
      }

      // XOR of the key and value hashes, with null counting as 0; a null key and a null value give
      // 0.
      return keyHash ^ valueHash;
   }

   @Override
   public final Object setValue(Object value) {
      // checkMutable runs first, so when it throws, the old value stays in place.
      this.map.checkMutable();
      Object previous = this.value;
      this.value = value;
      return previous;
   }

   @Override
   public final String toString() {
      Comparable key = this.key;
      Object value = this.value;
      StringBuilder builder = new StringBuilder();
      // StringBuilder prints a null key or value as "null", e.g. "a=null".
      builder.append(key);
      builder.append("=");
      builder.append(value);
      return builder.toString();
   }
}
