/*
 * Process-wide singleton that loads SVGA animations into SVGAImageView instances. load marks the
 * view with the URL as its tag, then binds an entity from an eight-entry LRU cache keyed by URL
 * and mute flag, or hands a SvgaLoadTask to a two-thread pool. bindEntity applies a result only
 * while the view's tag still equals that URL, so a view that has moved on to another URL ignores
 * late results. download stores a URL's bytes in an app cache file named by the URL's hash,
 * writing through a temporary file. The loader also keeps the set of category names already loaded
 * and a map of gifts by category.
 */
package unnamed;

import android.content.Context;
import android.util.LruCache;
import android.view.View;

import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGASoundManager;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URI;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Semaphore;

public final class SvgaLoader {

    /**
     * Set only through getInstance, which creates it lazily under the class lock.
     */
    public static SvgaLoader instance;
    public final SVGAParser parser;
    public final ExecutorService executor;
    public final LruCache cache;
    public final Semaphore downloadLock;
    public final HashMap pending;
    public final HashMap timestamps;
    public final Context context;
    public File cacheDir;
    /** The gift sheet's gifts by category name, kept for the process; loaded names are not asked for again. */
    public final HashMap giftCache = new HashMap();
    /**
     * Filled by markLoaded and checked by isLoaded.
     */
    public final java.util.HashSet<String> loadedCategories = new java.util.HashSet<>();

    public SvgaLoader(Context context) {
        downloadLock = new Semaphore(1);
        pending = new HashMap();
        timestamps = new HashMap();
        // The application context is kept so the singleton does not hold on to the caller's
        // context.
        this.context = context.getApplicationContext();
        parser = new SVGAParser(this.context);
        executor = Executors.newFixedThreadPool(2);
        // Plain LruCache counts each entry as size 1, so at most eight entities stay cached.
        cache = new LruCache(8);
        SVGASoundManager.INSTANCE.init();
        ensureCacheDir();
    }

    /**
     * Example: "a.svga" muted becomes "mute:a.svga", so muted and unmuted loads of one URL are
     * cached apart.
     */
    public static String cacheKey(String url, boolean mute) {
        return mute ? "mute:".concat(url) : url;
    }

    /**
     * Only the first caller's context is used; later calls return the existing instance whatever
     * context they pass.
     */
    public static SvgaLoader getInstance(Context context) {
        synchronized (SvgaLoader.class) {
            SvgaLoader instance = SvgaLoader.instance;
            if (instance == null) {
                instance = new SvgaLoader(context);
                SvgaLoader.instance = instance;
            }
            return instance;
        }
    }

    public static void bindEntity(SVGAVideoEntity entity, String url, SVGAImageView view,
                                  View placeholder, boolean mute, boolean reset, SvgaLoadListener callback) {
        // load sets the tag before any async work, so a mismatch here means the view now shows
        // another URL and this result is dropped.
        if (!url.equals(view.getTag())) {
            return;
        }
        if (mute && entity != null) {
            SvgaAudio.mute(entity);
        }
        SVGASoundManager.INSTANCE.setVolume(mute ? 0.0f : 1.0f, entity);
        view.setVideoItem(entity);
        // With reset the animation is shown stopped on its first frame instead of playing.
        if (reset) {
            view.stopAnimation();
            view.stepToFrame(0, true);
        } else {
            view.startAnimation();
        }
        if (placeholder != null) {
            placeholder.setVisibility(View.GONE);
        }
        view.setVisibility(View.VISIBLE);
        view.setCallback(new SecondFactorInfo(view, callback, (byte) 9));
    }

    public final boolean isLoaded(String category) {
        return loadedCategories.contains(category);
    }

    public final void markLoaded(String category) {
        loadedCategories.add(category);
    }

    public final File ensureCacheDir() {
        // The assignment inside the condition runs only while the field is null, so the directory
        // is resolved once and created only when it is missing.
        if (cacheDir == null && !(cacheDir = new File(context.getCacheDir(), "svga_assets")).exists()) {
            cacheDir.mkdirs();
        }
        return cacheDir;
    }

    public final File cacheFile(String url) {
        // The file name is the URL's decimal hashCode, which can be negative, and URLs with equal
        // hashes map to the same file.
        return new File(ensureCacheDir(), String.valueOf(url.hashCode()));
    }

    // An attempt within the last five minutes counts as recent
    public final boolean wasRecentlyTried(String url) {
        Long lastAttempt = (Long) timestamps.get(url);
        // Returns false when the URL has no recorded attempt.
        return lastAttempt != null && System.currentTimeMillis() - lastAttempt < 300000L;
    }

    public final void load(String url, SVGAImageView view, View placeholder,
                          boolean mute, boolean reset, SvgaLoadListener callback) {
        // Null or empty URLs and a null view are ignored.
        if (url == null || url.isEmpty() || view == null) {
            return;
        }
        String currentTag = (String) view.getTag();
        // The view already shows this URL, so there is nothing to do.
        if (url.equals(currentTag) && view.getDrawable() != null) {
            return;
        }
        view.setTag(url);
        SVGAVideoEntity entity;
        // Same URL with no drawable means an earlier request is still pending or was cleared; only
        // a cached, non-reset entity is bound, and no second task is started.
        if (url.equals(currentTag)) {
            // Same source already requested: only rebind from the cache
            if (view.getDrawable() == null && !reset && (entity = (SVGAVideoEntity) cache.get(cacheKey(url, mute))) != null) {
                bindEntity(entity, url, view, placeholder, mute, reset, callback);
                return;
            }
        } else {
            // A new URL clears the previous animation and shows the placeholder before the cache
            // lookup, so stale content never stays visible.
            view.stopAnimation();
            view.setVideoItem(null);
            view.setImageDrawable(null);
            if (placeholder != null) {
                placeholder.setVisibility(View.VISIBLE);
            }
            entity = (SVGAVideoEntity) cache.get(cacheKey(url, mute));
            if (entity != null) {
                bindEntity(entity, url, view, placeholder, mute, reset, callback);
                return;
            }

            // On a cache miss the work moves to the two-thread pool.
            SvgaLoadTask task = new SvgaLoadTask(this, url, view, placeholder, mute, reset, callback, (byte) 0);
            executor.execute(task);
        }
    }

    public final void download(String url) {
        File tempFile = null;
        InputStream input = null;
        FileOutputStream output = null;
        try {
            File file = cacheFile(url);
            // A non-empty file at the final path counts as already downloaded.
            if (file.exists() && file.length() > 0L) {
                return;
            }
            // Bytes go to a .tmp file first and are renamed only after a full write, so a partial
            // download never appears under the final name.
            tempFile = new File(ensureCacheDir(), url.hashCode() + ".tmp");
            URLConnection connection = new URI(url).toURL().openConnection();
            // Connection setup is limited to 8 s and each read to 20 s.
            connection.setConnectTimeout(8000);
            connection.setReadTimeout(20000);
            input = connection.getInputStream();
            output = new FileOutputStream(tempFile);
            byte[] buffer = new byte[8192];
            int bytesRead;
            while ((bytesRead = input.read(buffer)) != -1) {
                output.write(buffer, 0, bytesRead);
            }
            output.flush();
            // sync forces the bytes to storage before the rename makes the file visible as
            // complete.
            output.getFD().sync();
            output.close();
            // Nulling the stream keeps finally from closing it a second time.
            output = null;
            tempFile.renameTo(file);
        } catch (Exception e) {
            // Drop the partial download
            if (tempFile != null && tempFile.exists()) {
                tempFile.delete();
            }
        } finally {
            // Any stream still open is closed here; failures are swallowed, so the caller can only
            // detect a failed download by the missing cache file.
            try {
                if (input != null) {
                    input.close();
                }
                if (output != null) {
                    output.close();
                }
            } catch (Exception ignored) {
            }
        }
    }
}
