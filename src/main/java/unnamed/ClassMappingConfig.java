/*
 * Singleton ObjectEncoder whose class initializer builds a chain of seven MetricSpec properties
 * through CodecRegistry and passes the result to CodecRegistry.keep. Its encode method produces no
 * output.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

public final class ClassMappingConfig implements ObjectEncoder {
   public static final ClassMappingConfig INSTANCE = new ClassMappingConfig();

   static {
      // The nesting is read inside out: the innermost property starts at TagValue(1), and each
      // withNextTag call wraps the previous one with the next number, from 2 up to 7.
      CodecRegistry.keep(CodecRegistry.property(MetricSpec.class,
            CodecRegistry.withNextTag(CodecRegistry.property(MetricSpec.class,
            CodecRegistry.withNextTag(CodecRegistry.property(MetricSpec.class,
            CodecRegistry.withNextTag(CodecRegistry.property(MetricSpec.class,
            CodecRegistry.withNextTag(CodecRegistry.property(MetricSpec.class,
            CodecRegistry.withNextTag(CodecRegistry.property(MetricSpec.class,
            CodecRegistry.withNextTag(CodecRegistry.property(MetricSpec.class, new TagValue(1)), 2)), 3)), 4)), 5)), 6)), 7)));
   }

   @Override
   public final void encode(Object value, Object context) {
      // Never encodes: null values fail with a NullPointerException, anything else with a ClassCastException
      if (value == null) {
         // The cast runs before the throw, so a context of another type fails with a
         // ClassCastException instead of a NullPointerException.
         ObjectEncoderContext encoderContext = (ObjectEncoderContext)context;
         throw null;
      }
      throw new ClassCastException();
   }
}
