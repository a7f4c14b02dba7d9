package unnamed;

import java.io.File;
import java.util.function.Predicate;

/** True for a file changed after the given time (milliseconds since the epoch). */
public final class ModifiedAfterPredicate implements Predicate<File> {
    public final long cutoff;

    public ModifiedAfterPredicate(long cutoff) {
        this.cutoff = cutoff;
    }

    @Override
    public boolean test(File file) {
        return file.lastModified() > cutoff;
    }
}
