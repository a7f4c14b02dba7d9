/*
 * Mutable pair of a StateConfig and an enabled flag, with no behaviour.
 */
package unnamed;

public final class StateHolder2 {
   public StateConfig config;
   public boolean enabled;
}
