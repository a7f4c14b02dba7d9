/*
 * Holds a singleton ObjectEncoder whose class loading registers a three-level structure:
 * TagValue(1) wrapped with the Protobuf annotation class, then indexed by indexAttribute with 2
 * and 3 and wrapped again at each level.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.proto.Protobuf;

public final class SchemaHolder2 implements ObjectEncoder {
   public static final SchemaHolder2 INSTANCE = new SchemaHolder2();

   static {
      CodecRegistry.register(CodecRegistry.wrapAttribute(Protobuf.class, CodecRegistry.indexAttribute(CodecRegistry.wrapAttribute(Protobuf.class, CodecRegistry.indexAttribute(CodecRegistry.wrapAttribute(Protobuf.class, new TagValue(1)), 2)), 3)));
   }

   public SchemaHolder2() {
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
