/*
 * Converts between JSON numbers and Integer values for Gson. A JSON null reads as null and a null
 * writes as a JSON null, so null passes through in both directions.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import com.google.gson.stream.JsonWriter;
import com.google.gson.TypeAdapter;

import java.io.IOException;

public class NumberAdapter extends TypeAdapter {
    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        try {
            // A number that is not a valid int becomes a JsonSyntaxException instead of a
            // NumberFormatException.
            return jsonReader.nextInt();
        } catch (NumberFormatException e) {
            throw new JsonSyntaxException(e);
        }
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        Number number = (Number) obj;
        if (number == null) {
            jsonWriter.nullValue();
        } else {
            // Only the int value is written: a Double of 3.7 is written as 3, and a Long outside
            // the int range wraps.
            jsonWriter.value(number.intValue());
        }
    }
}
