/*
 * Wraps a camera id string as a value object whose equality and hash come from the string alone.
 */
package unnamed;

// Stands in for camera-pipe's internals: a camera's id.
import java.util.Objects;

public final class CameraId {
    public final String value;

    public CameraId(String value) {
        this.value = validate(value);
    }

    /**
     * requireNonNull throws NullPointerException on null, so no CameraId holds a null value.
     */
    public static String validate(String value) {
        return Objects.requireNonNull(value);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof CameraId && this.value.equals(((CameraId) obj).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "CameraId(value=" + this.value + ")";
    }
}
