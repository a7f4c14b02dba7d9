package unnamed;

import androidx.camera.camera2.internal.compat.CameraManagerCompat;
import androidx.camera.core.CameraInfo;
import kotlin.jvm.internal.Intrinsics;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;
import android.util.Log;

public abstract class CameraUtils {

    public static final boolean isBackwardCompatible(CameraManagerCompat cameraManagerCompat, String str) throws CameraSetupException {
        str.getClass();
        cameraManagerCompat.getClass();
        if (Intrinsics.areEqual(Build.FINGERPRINT, "robolectric")) {
            DebugFlags.debug("");
            return true;
        }
        try {
            // Keeps the checked catch clause below valid.
            if (false) {
                throw (CameraAccessException) null;
            }
            StringUtils.check(str);
            CameraInfo cameraInfo = CameraManagerCompat.getCameraInfo(cameraManagerCompat, str);
            CameraCharacteristics.Key key = CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES;
            key.getClass();
            int[] iArr = (int[]) ((CameraCharacteristicsWrapper) cameraInfo).get(key);
            if (iArr != null) {
                return ArrayUtil.contains(iArr, 0);
            }
            return false;
        } catch (CameraAccessException e) {
            if (DebugFlags.isErrorLoggable()) {
                Log.e("", "Error while accessing metadata for cameraID: ".concat(str), e);
            }
            throw new CameraSetupException(e);
        }
    }
}
