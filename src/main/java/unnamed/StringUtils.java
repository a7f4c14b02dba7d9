package unnamed;

// Stands in for kotlin's string internals: the text helpers of the library copies.
public final class StringUtils {
    public static String quote(String value) {
        return "\"" + value + "\"";
    }

    public static String cameraIdToString(String cameraId) {
        return "CameraId(value=" + cameraId + ")";
    }

    /** camera-pipe's CameraId check: the id itself, which must not be null. */
    public static String verify(String cameraId) {
        return CameraId.validate(cameraId);
    }
}
