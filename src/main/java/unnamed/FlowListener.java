/*
 * Subtype of Flow that declares no members of its own.
 */
package unnamed;

public interface FlowListener extends Flow {
}
