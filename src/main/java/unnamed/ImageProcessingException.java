package unnamed;

/** Stands for ML Kit's MlKitException: a failure with its error code (13: unsupported image format). */
public class ImageProcessingException extends Exception {
    public final int code;

    public ImageProcessingException(String message, int code) {
        super(message);
        this.code = code;
    }

    public ImageProcessingException(String message, int code, Throwable cause) {
        super(message, cause);
        this.code = code;
    }
}
