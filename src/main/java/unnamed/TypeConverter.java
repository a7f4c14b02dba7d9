package unnamed;

import java.lang.reflect.Type;

/**
 * Converts input from a {@link ConversionSource} to an object and reports a {@link Type}.
 */
public interface TypeConverter {

  /**
   * Reads one value from the reader; getType reports the type it produces.
   */
  Object deserialize(ConversionSource reader);

  Type getType();
}
