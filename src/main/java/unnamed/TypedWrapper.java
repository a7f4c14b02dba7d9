/*
 * Adds nothing to TypedBase; it only passes its TypedSource argument to the superclass.
 */
package unnamed;

public final class TypedWrapper extends TypedBase {
  public TypedWrapper(TypedSource proto) {
    super(proto);
  }

}
