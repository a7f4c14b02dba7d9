/*
 * Reads the platform SDK level once, at class load, and compares it with Android 9.
 */
package unnamed;

import android.os.Build;

public abstract class ApiLevel28Check {
   public static final boolean isApi28OrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
}
