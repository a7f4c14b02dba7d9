/*
 * A Gson JsonParseException subtype, and so unchecked, with constructors taking a message, a
 * message and a cause, or a cause only.
 */
package unnamed;

import com.google.gson.JsonParseException;

public final class ServiceException extends JsonParseException {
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
