package unnamed;

public final class FieldInfoEncoder implements ObjectEncoder {
   public static final FieldInfoEncoder INSTANCE;

   static {
      INSTANCE = new FieldInfoEncoder();
      // Registers FieldInfo with the registry at class load, before INSTANCE is used.
      CodecRegistry.register(ClassMapper.map(FieldInfo.class, CodecRegistry.wrap(ClassMapper.map(FieldInfo.class, new ArgBox(1)), 2)));
   }

   @Override
   public final void encode(Object value, Object context) {
      if (value == null) {
         ObjectEncoderContext encoderContext = (ObjectEncoderContext)context;
         throw null;
      } else {
         throw new ClassCastException();
      }
   }
}
