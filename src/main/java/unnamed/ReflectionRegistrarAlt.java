package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.proto.Protobuf;

public final class ReflectionRegistrarAlt implements ObjectEncoder {
  public static final ReflectionRegistrarAlt INSTANCE = new ReflectionRegistrarAlt();

  // Runs the chained calls for indexes 1 to 5; the result is not kept.
  static {
    // Runs once on class load, innermost first: wrap with value 1, then append 2 through 5, then
    // finish.
    CodecRegistry.keep(CodecRegistry.property(Protobuf.class,
        CodecRegistry.withNextTag(CodecRegistry.property(Protobuf.class,
            CodecRegistry.withNextTag(CodecRegistry.property(Protobuf.class,
                CodecRegistry.withNextTag(CodecRegistry.property(Protobuf.class,
                    CodecRegistry.withNextTag(CodecRegistry.property(Protobuf.class, new TagValue(1)), 2)), 3)), 4)), 5)));
  }

  // Always throws.
  @Override
  public final void encode(Object value, Object objectEncoderContext) {
    if (value == null) {
      // With a null value, a non-EncoderContext context gives ClassCastException; otherwise throw null raises
      // NullPointerException.
      EncoderContext context = (EncoderContext) objectEncoderContext;
      throw null;
    }
    throw new ClassCastException();
  }
}
