package unnamed;

import com.google.gson.stream.JsonReader;

import com.google.gson.stream.JsonWriter;
import com.google.gson.TypeAdapter;

public class NumberAdapter extends TypeAdapter {
    @Override
    public final Object read(JsonReader jsonReader) {
        // 9 is the null token
        if (jsonReader.peek() == 9) {
            jsonReader.nextNull();
            return null;
        }
        try {
            // A number that is not a valid int becomes a JsonSyntaxError instead of a
            // NumberFormatException.
            return jsonReader.nextInt();
        } catch (NumberFormatException e) {
            throw new JsonSyntaxError(e);
        }
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) {
        Number number = (Number) obj;
        if (number == null) {
            jsonWriter.writeNull();
        } else {
            // intValue drops the fraction, so 3.9 is written as 3, and longs outside the int range
            // wrap.
            jsonWriter.writeNumber(number.intValue());
        }
    }
}
