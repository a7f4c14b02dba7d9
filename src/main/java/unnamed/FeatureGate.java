/*
 * Gate that reports disabled unless a subclass overrides isEnabled to return true.
 */
package unnamed;

public abstract class FeatureGate {
    public boolean isEnabled() {
        return false;
    }
}
