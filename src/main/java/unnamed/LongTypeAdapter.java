/*
 * Gson adapter that reads and writes numbers as JSON longs, mapping JSON null to Java null in both
 * directions.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public class LongTypeAdapter extends TypeAdapter {
   @Override
   public final Object read(JsonReader reader) throws IOException {
      if (reader.peek() == JsonToken.NULL) {
         reader.nextNull();
         return null;
      } else {
         try {
            // nextLong throws NumberFormatException for a value that is not a whole long, such as
            // 1.5, and that is rethrown as JsonSyntaxException.
            Number number = reader.nextLong();
            return number;
         } catch (NumberFormatException e) {
            throw new JsonSyntaxException(e);
         }
      }
   }

   @Override
   public final void write(JsonWriter writer, Object value) throws IOException {
      Number number = (Number) value;
      if (number == null) {
         writer.nullValue();
      } else {
         // Fractions are cut off, so 3.9 is written as 3.
         writer.value(number.longValue());
      }
   }
}
