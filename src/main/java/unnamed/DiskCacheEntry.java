/*
 * Tracks one key's entry in the disk cache: a length per value slot and the paths of its committed
 * file "<key>.<i>" and in-progress file "<key>.<i>.tmp". The paths are built in the constructor
 * when the cache has precomputeFiles set. Otherwise the getters build them on each call.
 */
package unnamed;

import com.bumptech.glide.load.engine.cache.DiskCache;

import java.io.File;

public final class DiskCacheEntry {
    public final String key;
    public final long[] lengths;
    public File[] cleanFiles;
    public File[] dirtyFiles;
    public boolean readable;
    public LibraryConfigHolder3 currentEditor;
    public final DiskCache cache;

    public DiskCacheEntry(DiskCache cache, String key) {
        this.cache = cache;
        this.key = key;
        // hasValue gives one slot, otherwise zero, in which case every array is empty.
        int valueCount = cache.hasValue ? 1 : 0;
        File directory = cache.directory;
        this.lengths = new long[valueCount];
        if (cache.precomputeFiles) {
            this.cleanFiles = new File[valueCount];
            this.dirtyFiles = new File[valueCount];
            // Files are named "<key>.<index>" and "<key>.<index>.tmp".
            StringBuilder sb = new StringBuilder(key);
            sb.append('.');
            // Remembers the length of "<key>." so each iteration truncates back to it; key "abc"
            // yields "abc.0" and "abc.0.tmp".
            int length = sb.length();
            for (int i = 0; i < valueCount; i++) {
                sb.append(i);
                this.cleanFiles[i] = new File(directory, sb.toString());
                sb.append(".tmp");
                this.dirtyFiles[i] = new File(directory, sb.toString());
                sb.setLength(length);
            }
        }
    }

    public final File getCleanFile(int i) {
        File[] files = this.cleanFiles;
        if (files != null) {
            return files[i];
        }
        // Without precomputed paths, the clean file path is built from the key and index on each
        // call.
        return new File(this.cache.directory, StringUtils2.joinIndex(i, ".", new StringBuilder(this.key)));
    }

    public final File getDirtyFile(int i) {
        File[] files = this.dirtyFiles;
        if (files != null) {
            return files[i];
        }
        return new File(this.cache.directory, new StringBuilder(this.key).append(".").append(i).append(".tmp").toString());
    }

    /**
     * Prefixes each length with a space; lengths {12, 7} give " 12 7", and no slots give "".
     */
    public final String getLengths() {
        StringBuilder sb = new StringBuilder();
        for (long length : this.lengths) {
            sb.append(' ');
            sb.append(length);
        }
        return sb.toString();
    }
}
