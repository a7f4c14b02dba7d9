/*
 * Immutable camera-state value holding one camera id, which toString prints through
 * StringUtils.cameraIdToString.
 */
package unnamed;

public final class CameraAvailable extends CameraState {
    public final String camera;

    public CameraAvailable(String str) {
        this.camera = str;
    }

    @Override
    public final String toString() {
        return "CameraAvailable(camera=" + StringUtils.cameraIdToString(this.camera) + ")";
    }
}
