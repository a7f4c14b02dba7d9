package unnamed;

import com.google.gson.stream.JsonReader;

public class CharacterAdapter extends ValueAdapter {
  @Override
  public final Object read(final JsonReader in) {
    // kind 9 is a null value
    if (in.peekKind() == 9) {
      in.skipNull();
      return null;
    }
    String s = in.nextString();
    if (s.length() != 1) {
      throw new JsonSyntaxError(
          "Expecting single character, got: '"
              + s
              + "' (length "
              + s.length()
              + "); at path "
              + in.getPath(true));
    }
    return s.charAt(0);
  }

  @Override
  public final void write(final JsonValueWriter writer, final Object value) {
    Character character = (Character) value;
    writer.value(character == null ? null : String.valueOf(character));
  }
}
