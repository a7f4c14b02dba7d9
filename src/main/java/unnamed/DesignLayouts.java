/*
 * Holds three layout resource ids copied from the app's generated R class: a navigation item, its
 * separator and its subheader.
 */
package unnamed;

/** Layout resource ids. */
public abstract class DesignLayouts {
    public static int design_navigation_item = com.calbetro.probasilive.R.layout.design_navigation_item;
    public static int design_navigation_item_separator = com.calbetro.probasilive.R.layout.design_navigation_item_separator;
    public static int design_navigation_item_subheader = com.calbetro.probasilive.R.layout.design_navigation_item_subheader;
}
