/*
 * Singleton ObjectEncoder that, when its class loads, builds a two-step Protobuf property chain
 * tagged 1 and 2 and passes it to CodecRegistry.keep. encode always throws.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.proto.Protobuf;

public final class ClassSerializerRegistry implements ObjectEncoder {
   public static final ClassSerializerRegistry INSTANCE = new ClassSerializerRegistry();

   static {
      CodecRegistry.keep(CodecRegistry.property(Protobuf.class, CodecRegistry.withNextTag(CodecRegistry.property(Protobuf.class, new TagValue(1)), 2)));
   }

   @Override
   public final void encode(Object value, Object context) {
      // Never encodes: null values fail with a NullPointerException, anything else with a ClassCastException
      if (value == null) {
         // A context that is not an ObjectEncoderContext fails this cast first.
         ObjectEncoderContext encoderContext = (ObjectEncoderContext)context;
         throw null;
      }
      throw new ClassCastException();
   }
}
