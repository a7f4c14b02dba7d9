package unnamed;

import com.google.firebase.encoders.ValueEncoder;

/**
 * Single shared instance. The attribute chain below is built once, when the class loads.
 */
public final class ClassLiteralRegistry implements ValueEncoder {
   public static final ClassLiteralRegistry INSTANCE = new ClassLiteralRegistry();

   static {
      Class<ProtobufAttribute> firstType = ProtobufAttribute.class;
      Class<ProtobufAttribute> secondType = ProtobufAttribute.class;
      Class<ProtobufAttribute> thirdType = ProtobufAttribute.class;
      Class<ProtobufAttribute> fourthType = ProtobufAttribute.class;
      // Built innermost first: tag 1, then indexes 2, 3, 4 and 5, each attached to
      // ProtobufAttribute, before the chain is completed.
      CodecRegistry.complete(CodecRegistry.attach(ProtobufAttribute.class,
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
