package unnamed;

public final class ServiceException extends BaseServiceException {
    /**
     * A fixed serialVersionUID keeps the serialized form stable across builds.
     */
    private static final long serialVersionUID = 1;

    public ServiceException(String message) {
        super(message);
    }

    public ServiceException(String message, Throwable cause) {
        super(message, cause);
    }

    public ServiceException(Throwable cause) {
        super(cause);
    }
}
