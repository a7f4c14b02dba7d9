package unnamed;

import android.os.Build;
import android.os.ext.SdkExtensions;

/**
 * SDK-version flags holder.
 * On API 30 and above, its static initializer reads SdkExtensions.getExtensionVersion for 30, 31, 33 and 1000000.
 */
public abstract class SdkFlags {
    public static final int BASE_FLAG;

    static {
        BASE_FLAG = 0;
        // All four calls share one API 30 guard. BASE_FLAG is 0 on every API level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) SdkExtensions.getExtensionVersion(30);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) SdkExtensions.getExtensionVersion(31);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) SdkExtensions.getExtensionVersion(33);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) SdkExtensions.getExtensionVersion(1000000);
    }
}
