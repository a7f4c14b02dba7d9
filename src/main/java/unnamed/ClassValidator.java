/*
 * Singleton Firebase ValueEncoder whose static block registers a ProtoTag-based descriptor with
 * CodecRegistry; its encode throws for every value, null included.
 */
package unnamed;

import com.google.firebase.encoders.ValueEncoder;

public final class ClassValidator implements ValueEncoder {
   public static final ClassValidator INSTANCE = new ClassValidator();

   static {
      CodecRegistry.register(CodecRegistry.attach(ProtoTag.class, CodecRegistry.withTag(CodecRegistry.attach(ProtoTag.class, new ProtoTag(1)), 2)));
   }

   @Override
   public final void encode(Object value, Object context) {
      if (value == null) {
         throw null;
      }
      throw new ClassCastException();
   }
}
