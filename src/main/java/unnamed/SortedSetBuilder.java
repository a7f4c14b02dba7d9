/*
 * Builds an ImmutableSortedSet from the collected contents, ordered by the given comparator, where
 * elements that compare as 0 count as duplicates and only one is kept.
 */
package unnamed;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Objects;

public final class SortedSetBuilder extends AbstractSortedBuilder {
   public final Comparator comparator;

   public SortedSetBuilder(Comparator comparator) {
      super(4);
      comparator.getClass();
      this.comparator = comparator;
   }

   public final ImmutableSortedSet build() {
      Object[] objs = this.contents;
      int i = this.size;
      Comparator comparator = this.comparator;
      ImmutableSortedSet sortedSet;
      if (i == 0) {
         sortedSet = SortedSetBase.emptySet(comparator);
      } else {
         // Nulls are rejected before sorting, and the message names the index.
         for (int k = 0; k < i; k++) Objects.requireNonNull(objs[k], "at index " + k);
         Arrays.sort(objs, 0, i, comparator);
         // Sorted in place; keep only the first of each run of equal elements.
         int uniqueIndex = 1;
         // With a natural-order comparator, [b, a, b, c] sorts to [a, b, b, c] and compacts to [a,
         // b, c], leaving uniqueIndex at 3.
         for (int j = 1; j < i; j++) {
            Object element = objs[j];
            if (comparator.compare(element, objs[uniqueIndex - 1]) != 0) {
               objs[uniqueIndex] = element;
               uniqueIndex++;
            }
         }
         Arrays.fill(objs, uniqueIndex, i, null);
         // The fill above clears the slots past the unique elements. The array is copied only when
         // under half of it is used, so 3 unique in 10 slots gives a length-3 copy while 6 of 10
         // keeps the array.
         Object[] elements = uniqueIndex < objs.length / 2 ? Arrays.copyOf(objs, uniqueIndex) : objs;
         sortedSet = new ImmutableSortedSet(FixedList.fromArray(uniqueIndex, elements), comparator);
      }
      // size now counts the unique elements only.
      this.size = sortedSet.elements.size();
      this.copyOnWrite = true;
      return sortedSet;
   }
}
