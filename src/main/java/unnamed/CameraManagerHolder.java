/*
 * Looks up the system CameraManager once from the given context and keeps it in a final field.
 */
package unnamed;

import android.content.Context;
import android.hardware.camera2.CameraManager;

public final class CameraManagerHolder {
    public final CameraManager cameraManager;

    public CameraManagerHolder(Context context) {
        this.cameraManager = context.getSystemService(CameraManager.class);
    }
}
