/*
 * Converts between JSON booleans and AtomicBoolean for Gson: read wraps the next boolean token in
 * a new AtomicBoolean, and write emits the flag's current value as a JSON boolean.
 */
package unnamed;

import com.google.gson.stream.JsonReader;

import com.google.gson.stream.JsonWriter;
import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

public class AtomicBooleanAdapter extends TypeAdapter {
    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        return new AtomicBoolean(jsonReader.nextBoolean());
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        jsonWriter.value(((AtomicBoolean) obj).get());
    }
}
