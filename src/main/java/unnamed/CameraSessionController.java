/*
 * Contract for a camera capture session wrapper that takes part in SessionLifecycle and can be
 * closed with try-with-resources. Callers submit single, burst or repeating CaptureRequests with a
 * CaptureCallback; each submission returns an Integer and may throw CameraAccessException.
 */
package unnamed;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.view.Surface;

import java.util.ArrayList;
import java.util.List;

public interface CameraSessionController extends SessionLifecycle, AutoCloseable {
    SessionCameraControl getCameraControl();
    boolean isProcessing();
    boolean isOpen();
    Surface getInputSurface();
    /**
     * The raw List leaves the expected element type unfixed by the signature.
     */
    boolean isSupported(List paramList);
    Integer capture(CaptureRequest paramCaptureRequest, CameraCaptureSession.CaptureCallback paramCaptureCallback) throws CameraAccessException;
    Integer captureBurst(ArrayList paramArrayList, CameraCaptureSession.CaptureCallback paramCaptureCallback) throws CameraAccessException;
    Integer setRepeatingBurst(ArrayList paramArrayList, CameraCaptureSession.CaptureCallback paramCaptureCallback) throws CameraAccessException;
    Integer setRepeatingRequest(CaptureRequest paramCaptureRequest, CameraCaptureSession.CaptureCallback paramCaptureCallback) throws CameraAccessException;
}
