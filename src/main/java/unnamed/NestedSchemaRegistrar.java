/*
 * Registers an eleven-layer nested MetricSpec codec with CodecRegistry once, when the class is
 * initialized, for example on first access to INSTANCE. The encode method takes no part in
 * encoding: each call ends by throwing.
 */
package unnamed;

import com.google.firebase.encoders.ValueEncoder;

public final class NestedSchemaRegistrar implements ValueEncoder {

  public static final NestedSchemaRegistrar INSTANCE = new NestedSchemaRegistrar();

  static {
    // Eleven nested MetricSpec codecs: the innermost uses TagValue(1), and each outer layer
    // wraps the previous one with tags 2 through 11.
    CodecRegistry.register(
        CodecRegistry.forClass(MetricSpec.class, CodecRegistry.withTag(
        CodecRegistry.forClass(MetricSpec.class, CodecRegistry.withTag(
        CodecRegistry.forClass(MetricSpec.class, CodecRegistry.withTag(
        CodecRegistry.forClass(MetricSpec.class, CodecRegistry.withTag(
        CodecRegistry.forClass(MetricSpec.class, CodecRegistry.withTag(
        CodecRegistry.forClass(MetricSpec.class, CodecRegistry.withTag(
        CodecRegistry.forClass(MetricSpec.class, CodecRegistry.withTag(
        CodecRegistry.forClass(MetricSpec.class, CodecRegistry.withTag(
        CodecRegistry.forClass(MetricSpec.class, CodecRegistry.withTag(
        CodecRegistry.forClass(MetricSpec.class, CodecRegistry.withTag(
        CodecRegistry.forClass(MetricSpec.class, new TagValue(1)),
        2)), 3)), 4)), 5)), 6)), 7)), 8)), 9)), 10)), 11)));
  }

  /**
   * A null event throws NullPointerException after casting target to EncoderContext, and that cast
   * fails first if target is another type. Any non-null event throws ClassCastException.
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
