/*
 * Checks whether a camera lists capability 0 (BACKWARD_COMPATIBLE) among its
 * REQUEST_AVAILABLE_CAPABILITIES. Under Robolectric, detected by the build fingerprint, the check
 * short-circuits to true. Otherwise it reads the characteristics through CameraManagerCompat, and
 * any camera-access error is logged and rethrown as InitializationException. The CameraRepository
 * overload only forwards that repository's manager.
 */
package unnamed;

import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat;
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;
import androidx.camera.camera2.internal.compat.CameraManagerCompat;
import androidx.camera.core.InitializationException;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;
import android.util.Log;

public abstract class CameraUtils {

    public static final boolean isBackwardCompatible(CameraManagerCompat cameraManagerCompat, String str) throws InitializationException {
        // These getClass calls fail fast with NullPointerException on a null id or manager, before
        // any camera access.
        str.getClass();
        cameraManagerCompat.getClass();
        if (Intrinsics.areEqual(Build.FINGERPRINT, "robolectric")) {
            DebugFlags.debug("");
            return true;
        }
        try {
            StringUtils.verify(str);
            CameraCharacteristicsCompat cameraInfo = cameraManagerCompat.getCameraCharacteristicsCompat(str);
            CameraCharacteristics.Key key = CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES;
            key.getClass();
            int[] iArr = (int[]) cameraInfo.get(key);
            // A camera that reports no capability array counts as not backward compatible rather
            // than as an error.
            if (iArr != null) {
                return ArraysKt.contains(iArr, 0);
            }
            return false;
        } catch (CameraAccessExceptionCompat e) {
            // Logging depends on the flag, but the exception is rethrown in every case, so callers
            // never get a result after an access failure.
            if (DebugFlags.isErrorLoggable()) {
                Log.e("", "Error while accessing metadata for cameraID: ".concat(str), e);
            }
            throw new InitializationException(e);
        }
    }

    public static boolean isBackwardCompatible(CameraRepository cameraRepository, String str) throws InitializationException {
        // Same result and exceptions as the CameraManagerCompat overload.
        return isBackwardCompatible(cameraRepository.manager, str);
    }
}
