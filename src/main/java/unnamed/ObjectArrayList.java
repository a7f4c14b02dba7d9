/*
 * Growable array-backed list: items sit in elements slots 0 to size-1, the rest of the array is
 * spare capacity, and each change increments modCount. Every mutator calls ensureMutable first.
 * The shared EMPTY instance has isMutable cleared right after it is created.
 */
package unnamed;

import java.util.Arrays;
import java.util.RandomAccess;

public final class ObjectArrayList extends AbstractMutableList implements RandomAccess {
   public static final ObjectArrayList EMPTY;
   public Object[] elements;
   public int size;

   static {
      ObjectArrayList empty = new ObjectArrayList(0, new Object[0]);
      EMPTY = empty;
      empty.isMutable = false;
   }

   public ObjectArrayList(int size, Object[] elements) {
      this.elements = elements;
      this.size = size;
   }

   public final void checkIndex(int index) {
      // Reads, writes and removals need 0 <= index < size.
      if(index < 0 || index >= this.size) {
         StringBuilder message = HashUtil.indexPrefix(index, "Index:", ", Size:");
         DispatchingHandler.throwIndexError(this.size, message);
      }

   }

   @Override
   public final void add(int index, Object element) {
      this.ensureMutable();
      // Insertion also accepts index == size, which appends.
      if(index >= 0 && index <= this.size) {
         // With spare room the tail shifts right in place; for example, size 3 and index 1 move
         // elements 1..2 to slots 2..3.
         if(this.size < this.elements.length) {
            Object[] current = this.elements;
            System.arraycopy(current, index, current, index + 1, this.size - index);
         } else {
            // When full, a larger array is allocated and the items are copied around the gap in
            // two arraycopy calls.
            Object[] grown = new Object[ClassMapper.growCapacity(this.size, 3, 2, 1)];
            System.arraycopy(this.elements, 0, grown, 0, index);
            System.arraycopy(this.elements, index, grown, index + 1, this.size - index);
            this.elements = grown;
         }

         this.elements[index] = element;
         ++this.size;
         ++this.modCount;
      } else {
         StringBuilder message = HashUtil.indexPrefix(index, "Index:", ", Size:");
         DispatchingHandler.throwIndexError(this.size, message);
      }
   }

   @Override
   public final boolean add(Object element) {
      this.ensureMutable();
      if(this.size == this.elements.length) {
         // Growth is by half plus one: a full list of 4 grows to 7, and a zero-length array grows
         // to 1.
         this.elements = Arrays.copyOf(this.elements, this.size * 3 / 2 + 1);
      }

      Object[] current = this.elements;
      int position = this.size++;
      current[position] = element;
      ++this.modCount;
      return true;
   }

   @Override
   public final Object get(int index) {
      this.checkIndex(index);
      return this.elements[index];
   }

   @Override
   public final GrowableList mutableCopyWithCapacity(int capacity) {
      // The copy keeps the current size; a capacity below size goes to throwIllegalArgument
      // instead.
      if(capacity >= this.size) {
         Object[] copy = Arrays.copyOf(this.elements, capacity);
         return new ObjectArrayList(this.size, copy);
      } else {
         ActionDispatcher.throwIllegalArgument();
         return null;
      }
   }

   @Override
   public final Object remove(int index) {
      this.ensureMutable();
      this.checkIndex(index);
      Object removed = this.elements[index];
      // Removing the last element needs no shift; otherwise the tail moves left by one, so
      // removing index 0 of 3 copies 2 elements.
      if(index < this.size - 1) {
         Object[] current = this.elements;
         System.arraycopy(current, index + 1, current, index, this.size - index - 1);
      }

      --this.size;
      ++this.modCount;
      return removed;
   }

   @Override
   public final Object set(int index, Object element) {
      this.ensureMutable();
      this.checkIndex(index);
      Object previous = this.elements[index];
      this.elements[index] = element;
      // set also increments modCount.
      ++this.modCount;
      return previous;
   }

   @Override
   public final int size() {
      return this.size;
   }
}
