package unnamed;

import com.google.firebase.encoders.ObjectEncoder;

public final class SchemaHolder2 implements ObjectEncoder {
   public static final SchemaHolder2 INSTANCE = new SchemaHolder2();

   static {
      Class<ProtobufAttribute> attributeClass = ProtobufAttribute.class;
      Class<ProtobufAttribute> outerAttributeClass = ProtobufAttribute.class;
      CodecRegistry.register(CodecRegistry.wrapAttribute(ProtobufAttribute.class, CodecRegistry.indexAttribute(CodecRegistry.wrapAttribute(outerAttributeClass, CodecRegistry.indexAttribute(CodecRegistry.wrapAttribute(attributeClass, new ProtoTagValue(1)), 2)), 3)));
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
