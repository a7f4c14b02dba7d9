/*
 * Holds the parts of a camera capture-session configuration and has no methods, so other code
 * fills and reads the fields directly. The collections start empty and are final. The listener,
 * input and output fields start null, and stateFlags starts at 0. pendingRequests keeps insertion
 * order and ignores duplicates.
 */
package unnamed;

import android.hardware.camera2.params.InputConfiguration;

import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.SessionConfig;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public abstract class CameraSessionState {
    public SessionConfig.ErrorListener callback;
    public InputConfiguration inputConfiguration;
    public SessionConfig.OutputConfig imageReader;
    public final LinkedHashSet pendingRequests = new LinkedHashSet();
    public final CaptureConfig.Builder requestBuilder = new CaptureConfig.Builder();
    public final ArrayList listeners = new ArrayList();
    public final ArrayList surfaces = new ArrayList();
    public final ArrayList sessions = new ArrayList();
    public int stateFlags = 0;
}
