/*
 * Sets DEFAULT_FLAGS to 0 and fetches a class logger at load.
 */
package unnamed;

import java.util.logging.Logger;

public abstract class LogConstants {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        Logger.getLogger(LogConstants.class.getName());
    }
}
