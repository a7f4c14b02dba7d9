/*
 * Serializes char arrays through the kotlinx primitive-array machinery, decoding elements one by
 * one into a CharArrayBuilder and encoding each char of an array in index order.
 */
package unnamed;

import kotlinx.serialization.internal.PrimitiveArraySerializer;
import kotlinx.serialization.internal.PrimitiveArrayBuilder;
import kotlinx.serialization.internal.CharArrayBuilder;
import kotlinx.serialization.internal.CharSerializer;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.KSerializer;

public final class CharArraySerializer extends PrimitiveArraySerializer {
   public static final CharArraySerializer INSTANCE = new CharArraySerializer(CharSerializer.INSTANCE);

   public CharArraySerializer(KSerializer elementSerializer) {
      super(elementSerializer);
   }

   @Override
   public final Object toBuilder(Object value) {
      char[] array = (char[])value;
      // The getClass calls in these methods act as null checks, throwing NullPointerException on a
      // null argument.
      array.getClass();
      CharArrayBuilder builder = new CharArrayBuilder();
      builder.buffer = array;
      // Position is set to the array length so the builder starts out holding every existing
      // element before ensureCapacity(10) runs.
      builder.position = array.length;
      builder.ensureCapacity(10);
      return builder;
   }

   @Override
   public final Object empty() {
      return new char[0];
   }

   @Override
   public final int collectionSize(Object value) {
      char[] array = (char[])value;
      array.getClass();
      return array.length;
   }

   @Override
   public final void readElement(CompositeDecoder decoder, int index, Object value) {
      CharArrayBuilder builder = (CharArrayBuilder)value;
      builder.getClass();
      char element = decoder.decodeCharElement(this.descriptor, index);
      PrimitiveArrayBuilder.c(builder);
      builder.buffer[builder.position++] = element;
   }

   @Override
   public final void writeContent(CompositeEncoder encoder, Object value, int size) {
      char[] array = (char[])value;
      encoder.getClass();
      array.getClass();
      int index = 0;

      while(true) {
         // Only the first size elements are written, so size must not exceed the array length or
         // the indexing throws.
         if (index >= size) {
            return;
         }

         char element = array[index];
         encoder.o(this.descriptor, index);
         encoder.h(element);
         ++index;
      }
   }
}
