/*
 * Writes one field to a ProtoWriter, given an int argument, and may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface FieldWriter {
    void writeField(ProtoWriter protoWriter, int i) throws IOException;
}
