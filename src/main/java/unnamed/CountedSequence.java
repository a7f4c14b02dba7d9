/*
 * Wraps an element sequence with a non-negative count and merges repeated drop calls into one
 * wrapper by adding their counts; iteration is handed to a DropIterator over this wrapper.
 */
package unnamed;

import java.util.Iterator;

public final class CountedSequence implements ElementIterable, CountableSequence {

   public final ElementIterable sequence;
   public final int count;

   public CountedSequence(ElementIterable sequence, int count) {
      sequence.getClass();
      this.sequence = sequence;
      this.count = count;
      // A negative count is logged with its value and rejected by throwing.
      if (count < 0) {
         String string = ClassMapper.finish(new StringBuilder("count must be non-negative, but was "), this.count, '.');
         ErrorLog.log(string);
         throw null;
      }
   }

   @Override
   public final ElementIterable drop(int count) {
      // Counts add up, so a count of 5 followed by drop(3) gives one wrapper of 8 over the same
      // sequence. If the sum overflows below zero, this wrapper is wrapped again instead.
      int newCount = this.count + count;
      if (newCount < 0) {
         return new CountedSequence(this, count);
      }
      return new CountedSequence(this.sequence, newCount);
   }

   @Override
   public final Iterator iterator() {
      return new DropIterator(this);
   }
}
