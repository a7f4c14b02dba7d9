package unnamed;

import com.google.gson.stream.JsonReader;

public class LongTypeAdapter extends ValueAdapter {
   @Override
   public final Object read(JsonReader reader) {
      // A null token yields null. Anything else must parse as a long.
      if (reader.peekToken() == 9) {
         reader.nextNull();
         return null;
      } else {
         try {
            Number number = reader.nextLong();
            return number;
         } catch (NumberFormatException e) {
            throw new JsonReadException(e);
         }
      }
   }

   @Override
   public final void write(JsonWriter2 writer, Object value) {
      Number number = (Number) value;
      // A null value is written as JSON null.
      if (number == null) {
         writer.writeNull();
      } else {
         writer.writeLong(number.longValue());
      }
   }
}
