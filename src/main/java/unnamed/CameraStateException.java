/*
 * Unchecked exception that carries only a message, for camera state errors that callers need not
 * declare.
 */
package unnamed;

public final class CameraStateException extends RuntimeException {
    public CameraStateException(String paramString) {
        super(paramString);
    }
}
