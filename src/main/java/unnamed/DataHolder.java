/*
 * Mutable pair of a raw, untyped Map and a label string.
 */
package unnamed;

import java.util.Map;

public final class DataHolder {
    public Map entries;
    public String label;
}
