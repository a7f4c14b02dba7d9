package unnamed;

import java.util.List;

/** Stands for the script engine's argument checks: a built-in takes exactly its number of arguments. */
public final class ArgChecks {
    private ArgChecks() {}

    public static void requireCount(int count, String operation, List args) {
        if (args.size() != count) {
            throw new IllegalArgumentException(String.format("%s operation requires %s parameters found %s", operation, count, args.size()));
        }
    }
}
