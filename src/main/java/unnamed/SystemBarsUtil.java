/*
 * Small helpers that query SDK extension versions and set system bar appearance and behaviour
 * through a WindowInsetsController.
 */
package unnamed;

import android.os.Build;
import android.os.ext.SdkExtensions;
import android.view.WindowInsetsController;

public abstract class SystemBarsUtil {

    public static int getBaseSdkExtensionVersion() {
        return SdkExtensions.getExtensionVersion(1000000);
    }

    public static void clearSystemBarsAppearance(WindowInsetsController insetsController) {
        insetsController.setSystemBarsAppearance(0, 0);
    }

    public static int getSdkExtensionVersion() {
        // Asks for the extension version tied to the Android S release.
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.S);
    }

    public static void setSwipeToShowBars(WindowInsetsController insetsController) {
        // Hidden system bars can then be shown briefly by a swipe.
        insetsController.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }

    public static void setLightNavigationBars(WindowInsetsController controller, int appearance) {
        // The mask 16 is the light navigation bars flag, so only that bit changes: passing it sets
        // light bars, passing 0 clears it, other bits stay.
        controller.setSystemBarsAppearance(appearance, 16);
    }

    public static void setLightStatusBars(WindowInsetsController controller, int appearance) {
        // The mask 8 is the light status bars flag, so only that bit is set or cleared from the
        // given appearance.
        controller.setSystemBarsAppearance(appearance, 8);
    }
}
