package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** Stands for firebase-auth's JSON request helper: puts a string field. */
public final class JsonFields {
    private JsonFields() {
    }

    public static void putString(JSONObject object, String key, String value) throws JSONException {
        object.put(key, value);
    }
}
