/*
 * Untyped one-method mapping from one object to another.
 */
package unnamed;

public interface Transformer2 {
    Object transform(Object input);
}
