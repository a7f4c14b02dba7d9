/*
 * Encodes a key-value pair as two fields, its key under "key" and then its value under "value".
 */
package unnamed;

import com.google.firebase.encoders.ValueEncoder;
import java.io.IOException;

public final class KeyValueEncoder implements ValueEncoder {
   public static final KeyValueEncoder INSTANCE = new KeyValueEncoder();
   public static final FieldKey KEY_DESCRIPTOR = FieldKey.of("key");
   public static final FieldKey VALUE_DESCRIPTOR = FieldKey.of("value");

   @Override
   public void encode(Object value, Object output) throws IOException {
      KeyValuePair pair = (KeyValuePair) value;
      EncoderContext context = (EncoderContext) output;
      // Reads its fields from SimpleKeyValuePair, so any other KeyValuePair implementation fails
      // with ClassCastException.
      String key = ((SimpleKeyValuePair) pair).key;
      context.add(KEY_DESCRIPTOR, key);
      String entryValue = ((SimpleKeyValuePair) pair).value;
      context.add(VALUE_DESCRIPTOR, entryValue);
   }
}
