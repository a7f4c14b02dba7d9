/*
 * Declares a single accessor through which implementers report their name.
 */
package unnamed;

public interface Identifiable {
    String getName();
}
