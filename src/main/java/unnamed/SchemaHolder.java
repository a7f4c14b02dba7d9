package unnamed;

public final class SchemaHolder implements bt3 {
   public static final SchemaHolder INSTANCE = new SchemaHolder();

   static {
      Class<MetricSpec> specClass = MetricSpec.class;
      Class<MetricSpec> outerSpecClass = MetricSpec.class;
      CodecRegistry.register(CodecRegistry.wrapSpec(MetricSpec.class, CodecRegistry.indexSpec(CodecRegistry.wrapSpec(outerSpecClass, CodecRegistry.indexSpec(CodecRegistry.wrapSpec(specClass, new CodecFactory(1)), 2)), 3)));
   }

   public SchemaHolder() {
   }

   @Override
   public final void a(Object value, Object context) {
      if (value == null) {
         ct3 encoderContext = (ct3)context;
         throw null;
      }
      throw new ClassCastException();
   }
}
