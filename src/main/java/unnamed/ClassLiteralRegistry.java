package unnamed;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.proto.Protobuf;

/**
 * Single shared instance. The attribute chain below is built once, when the class loads.
 */
public final class ClassLiteralRegistry implements ValueEncoder {
   public static final ClassLiteralRegistry INSTANCE = new ClassLiteralRegistry();

   static {
      Class<Protobuf> firstType = Protobuf.class;
      Class<Protobuf> secondType = Protobuf.class;
      Class<Protobuf> thirdType = Protobuf.class;
      Class<Protobuf> fourthType = Protobuf.class;
      // Built innermost first: tag 1, then indexes 2, 3, 4 and 5, each attached to
      // Protobuf, before the chain is completed.
      CodecRegistry.complete(CodecRegistry.attach(Protobuf.class,
            CodecRegistry.withIndex(CodecRegistry.attach(fourthType, CodecRegistry.withIndex(CodecRegistry.attach(thirdType, CodecRegistry.withIndex(CodecRegistry.attach(secondType, CodecRegistry.withIndex(CodecRegistry.attach(firstType, new TagValue(1)), 2)), 3)), 4)), 5)));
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
