package unnamed;

import com.google.firebase.encoders.ValueEncoder;

public final class RepeatedSchemaRegistrar implements ValueEncoder {

  public static final RepeatedSchemaRegistrar INSTANCE = new RepeatedSchemaRegistrar();

  static {
    // The inner FieldInfo binding with TagValue(1) is wrapped as a repeated field under tag 2.
    CodecRegistry.register(
        CodecRegistry.property(
            FieldInfo.class,
            CodecRegistry.withTagRepeated(
                CodecRegistry.property(FieldInfo.class, new TagValue(1)), 2)));
  }

  /**
   * Never returns normally; it throws for every input.
   */
  @Override
  public final void encode(Object event, Object target) {
    if (event == null) {
      EncoderContext context = (EncoderContext) target;
      throw null;
    }
    throw new ClassCastException();
  }
}
