/*
 * Global on/off switch held in a static field; it is false until set.
 */
package unnamed;

public abstract class FeatureFlags {
    public static boolean enabled;
}
