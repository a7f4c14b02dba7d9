/*
 * Exposes an integer resource id through a static field copied from R.integer.
 */
package unnamed;

/** Integer resource ids. */
public abstract class IntegerResources {
    public static int app_bar_elevation_anim_duration = com.calbetro.probasilive.R.integer.app_bar_elevation_anim_duration;
}
