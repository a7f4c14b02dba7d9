/*
 * Kotlinx serializer for Float, shared through one INSTANCE whose descriptor is the primitive
 * "kotlin.Float" of FLOAT kind. serialize accepts any Number and narrows it, so a Double 1.5 is
 * written as 1.5f; a non-Number value throws ClassCastException. deserialize returns the boxed
 * float from decodeFloat.
 */
package unnamed;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PrimitiveSerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class FloatSerializer implements KSerializer {

  public static final PrimitiveSerialDescriptor descriptor;
  public static final FloatSerializer INSTANCE;

  static {
    FloatSerializer serializer = new FloatSerializer();
    INSTANCE = serializer;
    descriptor = new PrimitiveSerialDescriptor("kotlin.Float", PrimitiveKind.FLOAT.INSTANCE);
  }

  @Override
  public final Object deserialize(Decoder decoder) {
    return decoder.decodeFloat();
  }

  @Override
  public final SerialDescriptor getDescriptor() {
    return descriptor;
  }

  @Override
  public final void serialize(Encoder encoder, Object value) {
    encoder.encodeFloat(((Number) value).floatValue());
  }
}
