/*
 * Firebase ValueEncoder singleton that writes an event's six properties to an EncodingContext
 * under fixed field descriptors. Callers use INSTANCE.
 */
package unnamed;

import com.google.firebase.encoders.ValueEncoder;
import java.io.IOException;

/** Writes the fields of an {@link Event} to an encoding context. */
public final class EventEncoder implements ValueEncoder {
  public static final EventEncoder INSTANCE = new EventEncoder();

  /**
   * Each descriptor names one output field. encode writes them in this declared order.
   */
  public static final EncodedField TIMESTAMP_DESCRIPTOR =
          EncodedField.of("timestamp");
  public static final EncodedField TYPE_DESCRIPTOR = EncodedField.of("type");
  public static final EncodedField APP_DESCRIPTOR = EncodedField.of("app");
  public static final EncodedField DEVICE_DESCRIPTOR = EncodedField.of("device");
  public static final EncodedField LOG_DESCRIPTOR = EncodedField.of("log");
  public static final EncodedField ROLLOUTS_DESCRIPTOR = EncodedField.of("rollouts");

  @Override
  public final void encode(Object value, Object target) throws IOException {
    // The value must be a CrashEvent and the target an EncodingContext, otherwise the casts throw
    // ClassCastException.
    Event event = (Event) value;
    EncodingContext context = (EncodingContext) target;
    // The timestamp goes through putLong as a primitive, while the other five fields go through
    // putObject.
    context.putLong(TIMESTAMP_DESCRIPTOR, ((CrashEvent) event).timestamp);
    context.putObject(TYPE_DESCRIPTOR, ((CrashEvent) event).type);
    context.putObject(APP_DESCRIPTOR, ((CrashEvent) event).app);
    context.putObject(DEVICE_DESCRIPTOR, ((CrashEvent) event).device);
    context.putObject(LOG_DESCRIPTOR, ((CrashEvent) event).log);
    context.putObject(ROLLOUTS_DESCRIPTOR, ((CrashEvent) event).rollouts);
  }
}
