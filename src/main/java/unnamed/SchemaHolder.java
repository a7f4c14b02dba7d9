/*
 * Holds a singleton ObjectEncoder whose class loading registers a three-level structure:
 * TagValue(1) wrapped for MetricSpec, then indexed by indexSpec with 2 and 3 and wrapped again at
 * each level.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;

public final class SchemaHolder implements ObjectEncoder {
   public static final SchemaHolder INSTANCE = new SchemaHolder();

   static {
      CodecRegistry.register(CodecRegistry.wrapSpec(MetricSpec.class, CodecRegistry.indexSpec(CodecRegistry.wrapSpec(MetricSpec.class, CodecRegistry.indexSpec(CodecRegistry.wrapSpec(MetricSpec.class, new TagValue(1)), 2)), 3)));
   }

   public SchemaHolder() {
   }

   @Override
   public final void encode(Object value, Object context) {
      if (value == null) {
         EncoderContext encoderContext = (EncoderContext)context;
         throw null;
      }
      throw new ClassCastException();
   }
}
