/*
 * Creates a capture session from a map of Surfaces. create collects the map's values in entry-set
 * order and asks the capture device to open a session with them. On refusal it signals the
 * listener and returns the shared failed result. On success it builds the result's outputs from
 * the same map and the SurfaceRegistry given to the constructor.
 */
package unnamed;

import android.view.Surface;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

final public class SurfaceMapHandler
    implements CaptureSessionFactory {
    public final SurfaceRegistry surfaceSource;

    public SurfaceMapHandler(SurfaceRegistry surfaceSourcein, DeviceProvider deviceSource) {
        surfaceSource = surfaceSourcein;
    }

    @Override
    public final CaptureSessionResult create(CaptureDevice session,
                        Map surfaceMap,
                        SessionStateCallback sessionConfigListener) {
        List<Surface> surfaceList = new ArrayList<>(surfaceMap.size());
        for (Map.Entry entry : (Set<Map.Entry>) surfaceMap.entrySet()) {
            surfaceList.add((Surface) entry.getValue());
        }
        // A false return means the session was not created: onConfigureFailed is called and
        // SessionConfigs.FAILED is returned.
        if (!session.createCaptureSession(surfaceList, sessionConfigListener)) {
            session.toString();
            sessionConfigListener.toString();
            sessionConfigListener.onConfigureFailed();
            return SessionConfigs.FAILED;
        }
        // The result pairs EmptyMaps.EMPTY with outputs that SurfaceMaps.buildOutputs derives from
        // the original map and surfaceSource.
        CaptureSessionResult sessionConfig =
            new CaptureSessionResult(
                EmptyMaps.EMPTY,
                SurfaceMaps.buildOutputs(surfaceMap, surfaceSource));
        return sessionConfig;
    }
}
