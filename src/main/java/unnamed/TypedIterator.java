/*
 * Iterator wrapper whose behavior is chosen by the kind byte. Kinds 0, 1 and 2 return each element
 * cast to String and refuse remove. Kind 3 and every other kind return each Map.Entry's value and
 * pass remove through. The MapWrapper constructor uses kind 2 over the map's keys. The byte-only
 * constructor leaves iterator null, so it must be set before any call.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class TypedIterator implements Iterator {
   public final byte kind;
   public Iterator iterator;

   public TypedIterator(Iterator iterator, byte kind) {
      this.kind = kind;
      switch(kind) {
      case 4:
         // getClass() makes a null iterator fail with NullPointerException here at construction
         // rather than on the first hasNext.
         iterator.getClass();
         this.iterator = iterator;
         return;
      default:
         iterator.getClass();
         this.iterator = iterator;
      }
   }

   public TypedIterator(MapWrapper wrapper) {
      this.kind = 2;
      this.iterator = wrapper.map.keySet().iterator();
   }

   public TypedIterator(byte kind) {
      this.kind = kind;
   }

   @Override
   public final boolean hasNext() {
      switch(this.kind) {
      case 0:
         return this.iterator.hasNext();
      case 1:
         return this.iterator.hasNext();
      case 2:
         return this.iterator.hasNext();
      case 3:
         return this.iterator.hasNext();
      default:
         return this.iterator.hasNext();
      }
   }

   @Override
   public final Object next() {
      switch(this.kind) {
      case 0:
         return (String)this.iterator.next();
      case 1:
         return (String)this.iterator.next();
      case 2:
         return (String)this.iterator.next();
      case 3:
         // For these kinds the wrapped iterator must yield Map.Entry objects, such as one taken
         // from an entrySet; anything else throws ClassCastException.
         return ((Map.Entry)this.iterator.next()).getValue();
      default:
         return ((Map.Entry)this.iterator.next()).getValue();
      }
   }

   @Override
   public final void remove() {
      switch(this.kind) {
      case 0:
         throw new UnsupportedOperationException();
      case 1:
         throw new UnsupportedOperationException();
      case 2:
         throw new UnsupportedOperationException("Remove not supported");
      case 3:
         // Passing remove through means that, over an entrySet iterator, the entry is removed from
         // the backing map itself.
         this.iterator.remove();
         return;
      default:
         this.iterator.remove();
      }
   }
}
