package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.internal.LazilyParsedNumber;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class PrimitiveJsonAdapter extends TypeAdapter {

    @Override
    public final Object read(JsonReader in) throws IOException {
        // JsonToken.NULL marks a JSON null: consume it and yield null
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }

        return new LazilyParsedNumber(in.nextString());
    }

    /**
     * The cast throws ClassCastException for any value that is not a LazilyParsedNumber.
     */
    @Override
    public final void write(JsonWriter out, Object value) throws IOException {

        LazilyParsedNumber val = (LazilyParsedNumber) value;
        out.value(val);

    }
}
