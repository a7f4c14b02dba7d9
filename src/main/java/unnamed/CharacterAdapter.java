/*
 * Converts between a Java Character and a one-character JSON string; JSON null maps to null when
 * reading, and a null value is written as JSON null.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class CharacterAdapter extends TypeAdapter {
  @Override
  public final Object read(final JsonReader in) throws IOException {
    if (in.peek() == JsonToken.NULL) {
      in.nextNull();
      return null;
    }
    String s = in.nextString();
    // Any other length fails, so "ab" reports length 2 and "" reports length 0, along with the
    // reader's path to the bad value.
    if (s.length() != 1) {
      throw new JsonSyntaxException(
          "Expecting single character, got: '"
              + s
              + "' (length "
              + s.length()
              + "); at path "
              + in.getPreviousPath());
    }
    return s.charAt(0);
  }

  @Override
  public final void write(final JsonWriter writer, final Object value) throws IOException {
    Character character = (Character) value;
    writer.value(character == null ? null : String.valueOf(character));
  }
}
