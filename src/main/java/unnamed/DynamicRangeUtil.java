/*
 * Reads a camera's available dynamic range profiles and wraps them for callers, falling back to
 * EmptyDynamicRanges.INSTANCE when none can be read.
 */
package unnamed;

import androidx.camera.core.CameraInfo;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.DynamicRangeProfiles;
import android.os.Build;

public abstract class DynamicRangeUtil {

    public static LibraryMultiRoleHolder toDynamicRangesCompat(CameraInfo cameraInfo) {
        LibraryMultiRoleHolder dynamicRangesCompat = null;
        if (Build.VERSION.SDK_INT >= 33) {
            // The CameraInfo must be a CameraCharacteristicsWrapper, or this cast throws
            // ClassCastException.
            DynamicRangeProfiles dynamicRangeProfiles = (DynamicRangeProfiles) ((CameraCharacteristicsWrapper)
                    cameraInfo).get(
                    CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES);
            if (dynamicRangeProfiles != null) {
                if (Build.VERSION.SDK_INT < 33) {
                    DispatchHandler.throwIllegalState(StringUtils2.concat(Build.VERSION.SDK_INT, "DynamicRangeProfiles can only be converted to DynamicRangesCompat on API 33 or higher. is not supported on API ", " (requires API 33)"));
                    return null;
                } else {
                    dynamicRangesCompat = new LibraryMultiRoleHolder(new DynamicRangeProfilesWrapper(dynamicRangeProfiles), (byte) 14);
                }
            }
        }
        // Below API 33, or when the characteristics hold no profiles, callers get the shared empty
        // instance here rather than null.
        return dynamicRangesCompat != null ? dynamicRangesCompat : EmptyDynamicRanges.INSTANCE;
    }
}
