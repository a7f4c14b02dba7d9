/*
 * Holds a logging level together with a set of names and a TypeRouter, all fixed at construction.
 */
package unnamed;

import java.util.Set;
import java.util.logging.Level;

public final class LoggerConfig {
    public final Level level;

    public LoggerConfig(Level level, Set rawAdapter, TypeRouter snoopedMethod) {
        this.level = level;
        this.names = rawAdapter;
        this.router = snoopedMethod;
    }

    public final Set names;
    public final TypeRouter router;
}
