/*
 * ListIterator over a WrappedCollection's delegate list that calls checkForComodification before
 * each operation and then forwards to the underlying list iterator. add also increments the
 * owner's retryCount and, when the collection was empty beforehand, calls addToMap on it.
 */
package unnamed;

import java.util.List;
import java.util.ListIterator;

public final class WrappedListIterator extends WrappedIterator implements ListIterator {
   public final WrappedCollection collection;

   public WrappedListIterator(WrappedCollection collection) {
      super(collection);
      this.collection = collection;
   }

   public WrappedListIterator(WrappedCollection collection, int index) {
      // The delegate iterator starts at index, so the first next() returns the element at that
      // index; the delegate must be a List.
      super(collection, ((List)collection.delegate).listIterator(index));
      this.collection = collection;
   }

   @Override
   public final void add(Object element) {
      WrappedCollection collection = this.collection;
      // Emptiness has to be sampled before the insert, because afterwards the collection is never
      // empty; this flag decides whether addToMap runs.
      boolean wasEmpty = collection.isEmpty();
      // The check runs before delegating, so a stale iterator fails before it changes the list.
      this.checkForComodification();
      ((ListIterator)this.delegateIterator).add(element);
      SerializableHolder owner = (SerializableHolder)collection.owner;
      ++owner.retryCount;
      if (wasEmpty) {
         collection.addToMap();
      }

   }

   @Override
   public final boolean hasPrevious() {
      this.checkForComodification();
      return ((ListIterator)this.delegateIterator).hasPrevious();
   }

   @Override
   public final int nextIndex() {
      this.checkForComodification();
      return ((ListIterator)this.delegateIterator).nextIndex();
   }

   @Override
   public final Object previous() {
      this.checkForComodification();
      return ((ListIterator)this.delegateIterator).previous();
   }

   @Override
   public final int previousIndex() {
      this.checkForComodification();
      return ((ListIterator)this.delegateIterator).previousIndex();
   }

   @Override
   public final void set(Object element) {
      // set replaces an element without changing the size, so it touches neither retryCount nor
      // addToMap.
      this.checkForComodification();
      ((ListIterator)this.delegateIterator).set(element);
   }
}
