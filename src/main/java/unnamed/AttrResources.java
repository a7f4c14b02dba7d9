/*
 * Copies six attr resource ids from the app's generated R class into public static fields when the
 * class initializes; the fields are not final, so they can be reassigned.
 */
package unnamed;

/** Attr resource ids. */
public abstract class AttrResources {
    public static int colorSurface = com.calbetro.probasilive.R.attr.colorSurface;
    public static int elevationOverlayAccentColor = com.calbetro.probasilive.R.attr.elevationOverlayAccentColor;
    public static int elevationOverlayColor = com.calbetro.probasilive.R.attr.elevationOverlayColor;
    public static int elevationOverlayEnabled = com.calbetro.probasilive.R.attr.elevationOverlayEnabled;
    public static int state_liftable = com.calbetro.probasilive.R.attr.state_liftable;
    public static int state_lifted = com.calbetro.probasilive.R.attr.state_lifted;
}
