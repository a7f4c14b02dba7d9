/*
 * Reads the camera ids of a CameraManagerCompat and wraps each in a CameraIdentifier, either as a
 * flat list or as the sets of cameras that can run concurrently. Both methods turn a
 * CameraAccessExceptionCompat into null, so null means unreadable while an empty result means none
 * reported.
 */
package unnamed;

import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat;
import androidx.camera.camera2.internal.compat.CameraManagerCompat;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

// Stands for camera-pipe's CameraDevices: the cameras of a CameraManagerCompat, read as CameraIdentifiers; null when they can't be read.
public final class CameraRepository {
    public final CameraManagerCompat manager;

    public CameraRepository(CameraManagerCompat manager) {
        this.manager = manager;
    }

    public static ArrayList getAvailableCameras(CameraRepository repository) {
        try {
            ArrayList cameras = new ArrayList();
            for (String id : repository.manager.getCameraIdList()) {
                cameras.add(new CameraIdentifier(id));
            }
            return cameras;
        } catch (CameraAccessExceptionCompat e) {
            return null;
        }
    }

    public static Set getConcurrentCameraSets(CameraRepository repository) {
        try {
            // LinkedHashSet keeps the manager's order, and equal ids collapse because
            // CameraIdentifier compares by string.
            Set sets = new LinkedHashSet();
            for (Set<String> ids : repository.manager.getConcurrentCameraIds()) {
                Set cameras = new LinkedHashSet();
                for (String id : ids) {
                    cameras.add(new CameraIdentifier(id));
                }
                sets.add(cameras);
            }
            return sets;
        } catch (CameraAccessExceptionCompat e) {
            // A failure partway drops any sets already built.
            return null;
        }
    }
}
