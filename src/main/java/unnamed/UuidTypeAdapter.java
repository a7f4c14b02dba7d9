/*
 * Gson adapter between UUID and its string form, with JSON null mapping to null in both
 * directions.
 */
package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import com.google.gson.stream.JsonWriter;
import com.google.gson.TypeAdapter;
import java.io.IOException;
import java.util.UUID;

public class UuidTypeAdapter extends TypeAdapter {

  @Override
  public final void write(JsonWriter w, Object value) throws IOException {
    UUID uuid = (UUID) value;
    w.value(uuid == null ? null : uuid.toString());
  }

  @Override
  public final Object read(JsonReader reader) throws IOException {

    // The null token must still be consumed so the reader moves past it.
    if (reader.peek() == JsonToken.NULL) {
      reader.skipValue();
      return null;
    } else {
      String text = reader.nextString();
      try {
        return UUID.fromString(text);
      } catch (IllegalArgumentException ex) {
        // A malformed string is logged with its JSON path and read as null instead of failing the
        // parse.
        ConfigErrorLogger.warn(StringHelper.concat("Failed parsing '", text, "' as UUID; at path "), reader.getPreviousPath(), ex);
      }
      return null;
    }
  }
}
