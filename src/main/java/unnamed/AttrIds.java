/*
 * Static int resource ids for theme and layout attributes, used as keys when reading styled
 * attributes. All fields except widthChange are literal values; widthChange is copied from the
 * app's generated R.attr class when this class initializes. The fields are public and not final,
 * so any code can reassign them at runtime.
 */
package unnamed;

public abstract class AttrIds {
    public static int alpha = 2130968625;
    public static int coordinatorLayoutStyle = 2130968969;
    public static int font = 2130969189;
    public static int fontProviderAuthority = 2130969191;
    public static int fontProviderCerts = 2130969192;
    public static int fontProviderFetchStrategy = 2130969194;
    public static int fontProviderFetchTimeout = 2130969195;
    public static int fontProviderPackage = 2130969196;
    public static int fontProviderQuery = 2130969197;
    public static int fontStyle = 2130969199;
    public static int fontVariationSettings = 2130969200;
    public static int fontWeight = 2130969201;
    public static int keylines = 2130969325;
    public static int layout_anchor = 2130969341;
    public static int layout_anchorGravity = 2130969342;
    public static int layout_behavior = 2130969343;
    public static int layout_dodgeInsetEdges = 2130969392;
    public static int layout_insetEdge = 2130969405;
    public static int layout_keyline = 2130969406;
    public static int statusBarBackground = 2130969884;
    public static int ttcIndex = 2130970122;
    public static int widthChange = com.calbetro.probasilive.R.attr.widthChange;
}
