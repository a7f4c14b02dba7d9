/*
 * Singleton encoder whose static block builds a descriptor from four nested properties, tagged 1
 * innermost through 4 outermost.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

/**
 * Encoder that accepts no values; its field descriptor is built once when the class loads.
 */
public final class ModelTypeRegistrar implements ObjectEncoder {

  /**
   * Created before the static block runs, because static initializers execute in textual order.
   */
  public static final ModelTypeRegistrar INSTANCE = new ModelTypeRegistrar();

  static {
    CodecRegistry.build(
        CodecRegistry.property(ProtoTag.class,
            CodecRegistry.withTag(
                CodecRegistry.property(ProtoTag.class,
                    CodecRegistry.withTag(
                        CodecRegistry.property(ProtoTag.class,
                            CodecRegistry.withTag(
                                CodecRegistry.property(ProtoTag.class, new TagValue(1)), 2)), 3)), 4)));
  }

  @Override
  public void encode(Object value, Object objectEncoderContext) {
    // `encode` never returns normally: a null value and a non-null value both end in an exception.
    if (value == null) {
      ObjectEncoderContext context = (ObjectEncoderContext) objectEncoderContext;
      throw null;
    }
    throw new ClassCastException();
  }

}
