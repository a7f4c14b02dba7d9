/*
 * Checked exception for a camera that the device lacks. It carries an integer code and the runtime
 * exception that caused it.
 */
package unnamed;

public final class MissingCameraException
extends Exception {
    public final int code;

    public MissingCameraException(int code, RuntimeException runtimeException) {
        super("Expected camera missing from device.", runtimeException);
        this.code = code;
    }
}
