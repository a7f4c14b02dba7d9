/*
 * Gson adapter that reads a JSON string into a new StringBuffer and writes a StringBuffer back as
 * its string form, with JSON null and Java null mapping to each other in both directions.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class StringBufferAdapter extends TypeAdapter {

    public StringBufferAdapter() {
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
        // JsonToken.NULL is the null token
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        } else {
            // JsonReader.nextString also accepts a number token as text; any other token throws
            // IllegalStateException.
            return new StringBuffer(in.nextString());
        }
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        // A value that is not a StringBuffer fails this cast with ClassCastException.
        StringBuffer buffer = (StringBuffer) value;
        out.value(buffer == null ? null : buffer.toString());
    }
}
