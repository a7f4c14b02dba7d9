package unnamed;

import android.content.Context;

// Stands for androidx.core's AppOpsManagerCompat.Api29Impl: the package name the app's ops are noted under.
public final class AppOpsHelper {
    private AppOpsHelper() {}

    public static String getOpPackageName(Context context) {
        return context.getOpPackageName();
    }
}
