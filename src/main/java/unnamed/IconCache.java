package unnamed;

import java.util.HashMap;

/** The beauty panel's drawn adjustment icons, kept for the process: "name/size/-1" to Bitmap. */
public final class IconCache {
    public static final HashMap cache = new HashMap();
}
