/*
 * Reads one value from an Android JsonReader and lets IOException propagate.
 */
package unnamed;

import android.util.JsonReader;

import java.io.IOException;

public interface JsonDeserializer {
    Object read(JsonReader reader) throws IOException;
}
