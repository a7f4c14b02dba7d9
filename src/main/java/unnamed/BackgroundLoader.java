/*
 * Caches remote image files on disk and decodes them, falling back to bundled assets. loadAsync
 * scans a list of names for the first file absent from the cache, registers the caller's callback
 * under that name and hands the work to a DispatchTask on the executor. isItemCached and
 * isLayerCached ask the same existence question for background options and sticker layers.
 * downloadFile fetches one name from baseUrl plus the name, and loadBitmap reads it back. Every
 * path resolves files through appContext, so it must be set first.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.collections.CollectionsKt;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function1;

// ═══════════════════════════════════════════════════════════════════════
// BackgroundLoader — background content cache.
//
// Runs fetch tasks on a fixed-pool executor (2 threads), merges duplicate
// in-flight requests for the same file via a ConcurrentHashMap of pending
// callback lists, and exposes synchronous + asynchronous accessors.
//
// Cache layout: <filesDir>/calbetro_beauty/<fileName>
// Asset fallback: calbetro_beauty/<fileName> in the APK assets.
// ═══════════════════════════════════════════════════════════════════════
public abstract class BackgroundLoader {

    /**
     * While this is null, getCacheFile and loadAssetBitmap return null, so every file counts as
     * missing and loadBitmap returns null.
     */
    public static volatile Context appContext;
    public static final ExecutorService executor = Executors.newFixedThreadPool(2, new PoolThreadFactory((byte) 5));
    /**
     * Keyed by missing file name; each value is the callback list for one in-flight fetch and also
     * serves as its lock.
     */
    public static final ConcurrentHashMap pendingCallbacks = new ConcurrentHashMap();

    /**
     * Every failure to open or decode returns null rather than throwing, and a null decode result
     * is returned as it is.
     */
    public static Bitmap loadAssetBitmap(String fileName) {
        InputStream is;
        try {
            Context ctx = appContext;
            if (ctx == null) return null;
            AssetManager am = ctx.getAssets();
            if (am == null) return null;
            is = am.open("calbetro_beauty/" + fileName);
            if (is == null) return null;
        } catch (Throwable th) {
            return null;
        }
        Bitmap decodeStream;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            decodeStream = BitmapFactory.decodeStream(is, null, null);
        } catch (Throwable th) {
            try {
                CloseableKt.closeFinally(is, th);
            } catch (Throwable ignored) {
            }
            return null;
        }
        try {
            // If close throws after a good decode, the bitmap is dropped and null is returned.
            is.close();
            return decodeStream;
        } catch (Throwable th) {
            return null;
        }
    }

    /**
     * Only builds the path; it neither checks that the file exists nor creates the directory,
     * which downloadFile does.
     */
    public static File getCacheFile(String fileName) {
        Context ctx = appContext;
        if (ctx == null) return null;
        return new File(new File(ctx.getFilesDir(), "calbetro_beauty"), fileName);
    }

    /**
     * Only the first missing name is awaited per call, while the whole list goes to the task.
     * Example: for [a, b] with a cached and b not, the callback waits under b.
     */
    public static void loadAsync(String baseUrl, List fileNames, Function1 callback) {
        String missingFile;
        Object next;
        Iterator it = fileNames.iterator();
        // Find the first file that is not in the cache yet.
        while (true) {
            if (!it.hasNext()) {
                missingFile = null;
                break;
            }
            next = it.next();
            String fileName = (String) next;
            File cacheFile = getCacheFile(fileName);
            if (cacheFile == null || !cacheFile.exists()) {
                missingFile = fileName;
                break;
            }
        }
        // When all names are cached, or the list is empty, the callback runs at once on the
        // caller's thread.
        if (missingFile == null) {
            callback.invoke(Boolean.TRUE);
            return;
        }
        ConcurrentHashMap concurrentHashMap = pendingCallbacks;
        List pending = (List) concurrentHashMap.get(missingFile);
        // A fetch already in flight for this name absorbs the callback, and no second task is
        // submitted.
        if (pending != null) {
            synchronized (pending) {
                pending.add(callback);
                return;
            }
        }
        // The same list object is stored in the map and given to the task, so callbacks appended
        // later land in the list the task holds.
        ArrayList callbacksList = CollectionsKt.arrayListOf(new Function1[]{callback});
        concurrentHashMap.put(missingFile, callbacksList);
        executor.execute(new DispatchTask(
                baseUrl,
                missingFile,
                callbacksList,
                fileNames,
                (byte) 18
        ));
    }

    /**
     * Null names are dropped first, so an item with neither file counts as cached; each remaining
     * name must exist in the cache.
     */
    public static boolean isItemCached(BackgroundOption backgroundItem) {
        List fileNames = CollectionsKt.listOfNotNull(new String[]{backgroundItem.primaryFile, backgroundItem.secondaryFile});
        if (fileNames.isEmpty()) return true;
        Iterator it = fileNames.iterator();
        while (it.hasNext()) {
            File cacheFile = getCacheFile((String) it.next());
            if (cacheFile != null) {
                if (!cacheFile.exists()) return false;
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * A layer with no stickers counts as cached, as isItemCached treats an item with no files.
     */
    public static boolean isLayerCached(MaskItem stickerLayer) {
        ArrayList arrayList = stickerLayer.stickers;
        if (arrayList.isEmpty()) return true;
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            File cacheFile = getCacheFile(((Sticker) it.next()).fileName);
            if (cacheFile != null) {
                if (!cacheFile.exists()) return false;
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns false without a context or on any status other than 200; stream errors propagate,
     * and once inside the try the connection is disconnected in the finally block.
     */
    public static boolean downloadFile(String baseUrl, String fileName) throws IOException {
        File cacheFile = getCacheFile(fileName);
        if (cacheFile == null) return false;
        File parentFile = cacheFile.getParentFile();
        if (parentFile != null) {
            parentFile.mkdirs();
        }
        URLConnection openConnection = new URL(baseUrl.concat(fileName)).openConnection();
        HttpURLConnection httpURLConnection = (HttpURLConnection) openConnection;
        httpURLConnection.setConnectTimeout(10000);
        httpURLConnection.setReadTimeout(20000);
        try {
            if (httpURLConnection.getResponseCode() != 200) {
                return false;
            }
            // Download into a ".part" file first and rename it once complete.
            File file = new File(cacheFile.getPath() + ".part");
            InputStream is = httpURLConnection.getInputStream();
            try {
                FileOutputStream os = new FileOutputStream(file);
                try {
                    ByteStreamsKt.copyTo(is, os, 8192);
                } catch (Throwable th) {
                    CloseableKt.closeFinally(os, th);
                    throw th;
                }
                os.close();
            } catch (Throwable th2) {
                CloseableKt.closeFinally(is, th2);
                throw th2;
            }
            is.close();
            // Until this rename the cache path does not exist, so the checks in this class never
            // count a partial copy; a failed rename returns false and leaves the .part file.
            return file.renameTo(cacheFile);
        } finally {
            httpURLConnection.disconnect();
        }
    }

    /**
     * A missing or undecodable cached file falls back to the bundled asset, which may itself yield
     * null.
     */
    public static Bitmap loadBitmap(String fileName) {
        File cacheFile = getCacheFile(fileName);
        if (cacheFile != null) {
            if (!cacheFile.exists()) {
                cacheFile = null;
            }
            if (cacheFile != null) {
                Bitmap decodeFile = BitmapFactory.decodeFile(cacheFile.getPath());
                if (decodeFile != null) return decodeFile;
            }
        }
        return loadAssetBitmap(fileName);
    }
}
