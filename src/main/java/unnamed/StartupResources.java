/*
 * Holds one integer resource identifier, exposed as a mutable static field.
 */
package unnamed;

public abstract class StartupResources {
    public static int androidx_startup = 2131951821;
}
