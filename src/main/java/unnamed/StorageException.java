/*
 * A FacebookException subtype with a no-argument constructor and a message constructor, and no
 * added state.
 */
package unnamed;

import com.facebook.FacebookException;

public final class StorageException extends FacebookException {
    public static final long serialVersionUID = 1;

    public StorageException() {
    }

    public StorageException(String str) {
        super(str);
    }
}
