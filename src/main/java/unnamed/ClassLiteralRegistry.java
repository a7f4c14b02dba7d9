/*
 * Exposes a single ValueEncoder instance. Loading the class runs the static chain of CodecRegistry
 * withIndex and attach calls, and hands the result to complete.
 */
package unnamed;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.proto.Protobuf;

public final class ClassLiteralRegistry implements ValueEncoder {
   /**
    * Declared above the static block, so it exists before that block runs, because static
    * initializers run in source order.
    */
   public static final ClassLiteralRegistry INSTANCE = new ClassLiteralRegistry();

   static {
      // Built innermost first: tag 1, then indexes 2, 3, 4 and 5, each attached to
      // Protobuf, before the chain is completed.
      CodecRegistry.complete(CodecRegistry.attach(Protobuf.class,
            CodecRegistry.withIndex(CodecRegistry.attach(Protobuf.class, CodecRegistry.withIndex(CodecRegistry.attach(Protobuf.class, CodecRegistry.withIndex(CodecRegistry.attach(Protobuf.class, CodecRegistry.withIndex(CodecRegistry.attach(Protobuf.class, new TagValue(1)), 2)), 3)), 4)), 5)));
   }

   @Override
   public void encode(Object value, Object output) {
      if (value == null) {
         EncoderContext context = (EncoderContext) output;
         throw null;
      } else {
         throw new ClassCastException();
      }
   }
}
