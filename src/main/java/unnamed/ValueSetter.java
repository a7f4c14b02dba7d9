/*
 * Combines ValueGetter and ValueTarget and adds a setter for the value.
 */
package unnamed;

public interface ValueSetter extends ValueGetter, ValueTarget {
    void setValue(Object obj);
}
