/*
 * Registers a single untagged MetricSpec codec with CodecRegistry when the class initializes. The
 * encode method never encodes: it throws NullPointerException for a null event and
 * ClassCastException otherwise.
 */
package unnamed;

import com.google.firebase.encoders.ValueEncoder;

public final class SimpleSchemaRegistrar implements ValueEncoder {

  public static final SimpleSchemaRegistrar INSTANCE = new SimpleSchemaRegistrar();

  static {
    // One MetricSpec codec from TagValue(1), with no tag layer.
    CodecRegistry.register(
        CodecRegistry.forClass(MetricSpec.class, new TagValue(1)));
  }

  @Override
  public final void encode(Object event, Object target) {
    if (event == null) {
      EncoderContext context = (EncoderContext) target;
      throw null;
    }
    throw new ClassCastException();
  }
}
