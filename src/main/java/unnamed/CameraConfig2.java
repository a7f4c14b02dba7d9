/*
 * Immutable settings of one camera output stream: size, image format, optional camera id, mirror
 * mode, dynamic-range profile, stream use case and hint, and sensor pixel modes. Subclasses
 * provide the concrete type, and this class stores the values and renders them for logs.
 */
package unnamed;

import androidx.camera.core.MirrorMode;
import android.util.Size;

import java.util.List;
import java.util.Objects;

public abstract class CameraConfig2 {

    public final String camera;

    public final Size size;

    public final int format;
    public final DynamicRangeProfile dynamicRangeProfile;

    public final MirrorMode mirrorMode;

    public final StreamUseCase streamUseCase;

    public final StreamUseHint streamUseHint;

    public final List sensorPixelModes;

    public CameraConfig2(Size size, int format, String camera, MirrorMode mirrorMode, DynamicRangeProfile dynamicRangeProfile, StreamUseCase streamUseCase, StreamUseHint streamUseHint, List sensorPixelModes) {
        // Only size is checked, so a null size throws NullPointerException before any field is
        // assigned.
        Objects.requireNonNull(size);
        this.size = size;
        this.format = format;
        this.camera = camera;
        this.mirrorMode = mirrorMode;
        this.dynamicRangeProfile = dynamicRangeProfile;
        this.streamUseCase = streamUseCase;
        this.streamUseHint = streamUseHint;
        this.sensorPixelModes = sensorPixelModes;
    }

    @Override
    public final String toString() {
        Object str;
        StringBuilder sb = new StringBuilder("Config(size=");
        sb.append(this.size);
        sb.append(", format=");
        // The format int is printed through FormatUtils2.describe rather than as a raw number.
        sb.append((Object) FormatUtils2.describe(this.format));
        sb.append(", camera=");
        String str2 = this.camera;
        // A null camera id prints as null, and any other id goes through CameraIdText.describe.
        if (str2 == null) {
            str = "null";
        } else {
            str = CameraIdText.describe(str2);
        }
        sb.append(str);
        sb.append(", mirrorMode=");
        sb.append(this.mirrorMode);
        sb.append(", timestampBase=");
        // timestampBase has no field here, so it always prints as null.
        sb.append((Object) null);
        sb.append(", dynamicRangeProfile=");
        sb.append(this.dynamicRangeProfile);
        sb.append(", streamUseCase=");
        sb.append(this.streamUseCase);
        sb.append(", streamUseHint=");
        sb.append(this.streamUseHint);
        sb.append(", sensorPixelModes=");
        sb.append(this.sensorPixelModes);
        sb.append(')');
        return sb.toString();
    }
}
