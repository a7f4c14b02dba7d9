/*
 * Holds one layout resource id copied from the app's generated R class.
 */
package unnamed;

/** Layout resource ids. */
public abstract class DesignLayoutIds {
    public static int design_bottom_navigation_item = com.calbetro.probasilive.R.layout.design_bottom_navigation_item;
}
