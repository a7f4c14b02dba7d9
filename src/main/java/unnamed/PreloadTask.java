package unnamed;

import java.io.File;

/** Downloads an SVGA file into the disk cache ahead of its first use. */
public final class PreloadTask implements Runnable {
    public final SvgaCache cache;
    public final String url;
    public final byte kind;

    public PreloadTask(SvgaCache cache, String url, byte kind) {
        this.cache = cache;
        this.url = url;
        this.kind = kind;
    }

    @Override
    public void run() {
        File file = cache.cacheFile(url);
        // A file already on disk is not fetched again.
        if (!file.exists()) SvgaCache.downloadFile(file, url);
    }
}
