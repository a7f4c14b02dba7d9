package unnamed;

/** Thrown when camera-pipe cannot read which cameras run together; it carries the failure underneath. */
public final class CameraQueryException extends RuntimeException {
    public CameraQueryException(String message, Throwable cause) {
        super(message, cause);
    }
}
