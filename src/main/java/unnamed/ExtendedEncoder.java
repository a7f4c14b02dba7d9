/*
 * Adds no members of its own, so an implementer only supplies Encoder2's methods.
 */
package unnamed;

public interface ExtendedEncoder extends Encoder2 {
}
