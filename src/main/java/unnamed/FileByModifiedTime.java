/*
 * Wraps a file together with its last-modified time, read once at construction, so later changes
 * on disk don't change its ordering. Instances sort oldest first, and ties are broken by comparing
 * paths; equals uses the same comparison, so it agrees with compareTo.
 */
package unnamed;

import java.io.File;

public final class FileByModifiedTime implements Comparable {
    public final File file;
    public final long lastModified;

    public FileByModifiedTime(File file) {
        this.file = file;
        // File.lastModified returns 0 when the file does not exist, so such files sort before all
        // existing ones.
        this.lastModified = file.lastModified();
    }

    @Override
    public final int compareTo(Object obj) {
        FileByModifiedTime fileByModifiedTime = (FileByModifiedTime) obj;
        long j = this.lastModified;
        long j2 = fileByModifiedTime.lastModified;
        if (j < j2) {
            return -1;
        }
        if (j > j2) {
            return 1;
        }
        return this.file.compareTo(fileByModifiedTime.file);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof FileByModifiedTime) {
            FileByModifiedTime fileByModifiedTime = (FileByModifiedTime) obj;
            long j = this.lastModified;
            long j2 = fileByModifiedTime.lastModified;
            if ((j < j2 ? -1 : j > j2 ? 1 : this.file.compareTo(fileByModifiedTime.file)) == 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The modified time is reduced modulo Integer.MAX_VALUE before mixing, e.g. 2147483650
        // becomes 3.
        return (this.file.hashCode() + 1073) * 37 + ((int) (this.lastModified % 2147483647L));
    }
}
