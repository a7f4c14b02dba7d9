/*
 * Converts an object to JSON text, possibly throwing JSONException.
 */
package unnamed;

import org.json.JSONException;

public interface JsonStringable {
	String toJson() throws JSONException;
}
