/*
 * Exposes one view id from the app's generated R class as a static field.
 */
package unnamed;

/** Id resource ids. */
public abstract class DesignIds {
    public static int design_bottom_sheet = com.calbetro.probasilive.R.id.design_bottom_sheet;
}
