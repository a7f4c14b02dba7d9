/*
 * A function that maps a PrimitiveSpec to a result object.
 */
package unnamed;

public interface ResultTransform {
    Object apply(PrimitiveSpec spec);
}
