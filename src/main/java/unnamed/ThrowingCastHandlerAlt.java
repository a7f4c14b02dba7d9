/*
 * Encoder that registers a nested set of tagged property descriptors with a codec registry when
 * the class loads, and whose encode method throws instead of writing anything.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

public final class ThrowingCastHandlerAlt implements ObjectEncoder {
   public static final ThrowingCastHandlerAlt INSTANCE = new ThrowingCastHandlerAlt();

   static {
      CodecRegistry.register(CodecRegistry.property(FieldInfo.class, CodecRegistry.tagged(CodecRegistry.property(FieldInfo.class, CodecRegistry.tagged(CodecRegistry.property(FieldInfo.class, new TagValue(1)), 2)), 3)));
   }

   @Override
   public final void encode(Object value, Object context) {
      // throw null raises NullPointerException, so a null value fails differently from a non-null
      // one.
      if (value == null) {
         ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
         throw null;
      }
      throw new ClassCastException();
   }
}
