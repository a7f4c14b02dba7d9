/*
 * SerializationException built either from a message or from an index that goes into an
 * unknown-field message.
 */
package unnamed;

import kotlinx.serialization.SerializationException;

public class DuplicateNameException extends SerializationException {
    public DuplicateNameException(int expected) {
        super("An unknown field for index " + expected);
    }

    public DuplicateNameException(String message) {
        super(message);
    }
}
