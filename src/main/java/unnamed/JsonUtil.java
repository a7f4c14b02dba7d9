/*
 * Reads an optional string from a JSON object without forcing callers to handle a checked
 * exception.
 */
package unnamed;

import org.json.JSONObject;

public abstract class JsonUtil {

    public static String optString(String key, JSONObject json) {
        try {
            // A missing key yields null; a present key goes through getString.
            if (json.has(key)) {
                return json.getString(key);
            }
            return null;
        } catch (Throwable thrown) {
            // Any failure, including JSONException, is rethrown unchanged by the helper below
            // rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows the original exception unchanged, checked or not.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
