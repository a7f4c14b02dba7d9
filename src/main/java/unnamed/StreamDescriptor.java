/*
 * Describes a stream by its format, a raw list of items and an enabled flag.
 */
package unnamed;

import java.util.List;

public interface StreamDescriptor {
    StreamFormat getFormat();

    List getItems();

    boolean isEnabled();
}
