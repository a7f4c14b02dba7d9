package unnamed;

import com.google.gson.stream.JsonReader;

public class PrimitiveJsonAdapter extends wn5 {

    @Override
    public final Object b(JsonReader in) {
        // token code 9 marks a JSON null: consume it and yield null
        if (in.peek() == 9) {
            in.nextNull();
            return null;
        }

        return new JsonPrimitiveValue(in.nextString());
    }

    /**
     * The cast throws ClassCastException for any value that is not a JsonPrimitiveValue.
     */
    @Override
    public final void c(jh2 out, Object value) {

        JsonPrimitiveValue val = (JsonPrimitiveValue) value;
        out.B(val);

    }
}
