/*
 * Something that yields an object, possibly failing with IOException, and can be released.
 */
package unnamed;

import java.io.IOException;

public interface Releasable {

    Object fetch() throws IOException;

    void release();
}
