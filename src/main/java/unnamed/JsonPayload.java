/*
 * A JSONObject subclass that adds no fields or methods of its own.
 */
package unnamed;

import org.json.JSONObject;

public final class JsonPayload extends JSONObject {
}
