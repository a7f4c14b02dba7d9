package unnamed;

import com.google.gson.JsonParseException;
import com.google.gson.stream.JsonReader;

/** Stands for the field checks of a gson adapter for java.time values: a field the object must hold. */
public final class JsonFieldChecks {
    private JsonFieldChecks() {
    }

    public static void requirePresent(Object value, String name, JsonReader reader) {
        if (value == null) {
            throw new JsonParseException("Missing " + name + " field; at path " + reader.getPreviousPath());
        }
    }
}
