/*
 * Loads SVGA animations through a process-wide singleton, serving parsed entities from a memory
 * cache and otherwise queuing work on one background thread. Concurrent requests for the same key
 * share one queued JoinRetryTask: their callbacks are collected in pendingCallbacks and released
 * together by notifyCallbacks. Downloads go to a file in the cache directory named from the URL,
 * written through a temporary file. Entities served from memory reach callers on the main thread.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SvgaCache {
   public static volatile SvgaCache instance;
   public final Context context;
   public final ExecutorService executor = Executors.newSingleThreadExecutor();
   public final Handler handler = new Handler(Looper.getMainLooper());
   public final MemoryCache memoryCache;
   public final SVGAParser parser;
   public final HashMap pendingCallbacks = new HashMap();

   public SvgaCache(Context appContext) {
      this.context = appContext.getApplicationContext();
      this.parser = new SVGAParser(this.context);
      // The memory cache size is a sixteenth of the heap limit in KB, capped at 16384. A 128 MB
      // limit gives 8192, while 256 MB or more gives 16384.
      int maxMemoryKb = (int)(Runtime.getRuntime().maxMemory() / 1024L);
      MemoryCache cache = new MemoryCache(Math.min(maxMemoryKb / 16, 16384), (byte)1);
      this.memoryCache = cache;
   }

   public final File cacheFile(String url) {
      File directory = new File(this.context.getCacheDir(), "");
      if (!directory.exists()) {
         directory.mkdirs();
      }

      StringBuilder name = new StringBuilder();
      // The name is the URL's hash in hex, an underscore and the URL's length, e.g. "ff_30" for
      // hash 255 and length 30. Two URLs share a file only if both values match.
      name.append(Integer.toHexString(url.hashCode()));
      name.append("_");
      name.append(url.length());
      return new File(directory, name.toString());
   }

   public static boolean downloadFile(File target, String url) {
      File tempFile = new File(target.getAbsolutePath() + ".tmp");
      HttpURLConnection connection = null;

      try {
         connection = (HttpURLConnection)(new URL(url)).openConnection();
         connection.setConnectTimeout(8000);
         connection.setReadTimeout(20000);
         connection.setInstanceFollowRedirects(true);
         if (connection.getResponseCode() != 200) {
            return false;
         }

         try (InputStream input = connection.getInputStream();
              FileOutputStream output = new FileOutputStream(tempFile)) {
            byte[] buffer = new byte[8192];

            while(true) {
               int read = input.read(buffer);
               if (read == -1) {
                  break;
               }

               output.write(buffer, 0, read);
            }

            // Flushing and syncing before the rename means the target only appears with its full
            // content on disk. The finally block then deletes the temporary file: after a
            // successful rename that path no longer exists, and after any failure this removes the
            // partial download.
            output.flush();
            output.getFD().sync();
         }

         return tempFile.renameTo(target);
      } catch (Exception e) {
         e.getMessage();
         return false;
      } finally {
         tempFile.delete();
         if (connection != null) {
            connection.disconnect();
         }
      }
   }

   public final void load(String url, boolean mute, SvgaCallback callback) {
      String key;
      // Muted requests get a "mute:" prefixed key, so muted and unmuted versions are cached and
      // coalesced separately.
      if (mute) {
         StringBuilder builder = new StringBuilder();
         builder.append("mute:");
         builder.append(url);
         key = builder.toString();
      } else {
         key = url;
      }

      SVGAVideoEntity entity = (SVGAVideoEntity)this.memoryCache.get(key);
      if (entity != null) {
         this.handler.post(() -> callback.onComplete(entity));
      } else {
         HashMap pending = this.pendingCallbacks;
         List callbacks = (List)pending.get(key);
         // pendingCallbacks is a plain HashMap, so load and notifyCallbacks must not run
         // concurrently. Only the first request for a key starts a task.
         if (callbacks != null) {
            callbacks.add(callback);
         } else {
            ArrayList newCallbacks = new ArrayList();
            newCallbacks.add(callback);
            pending.put(key, newCallbacks);
            JoinRetryTask task = new JoinRetryTask((byte)6, this, url, key, mute);
            this.executor.execute(task);
         }
      }
   }

   public final void notifyCallbacks(String key, SVGAVideoEntity entity) {
      // Removing the list before calling back means a later load for the same key starts a fresh
      // task. A null entity sends onError to every waiting callback.
      List callbacks = (List)this.pendingCallbacks.remove(key);
      if (callbacks != null) {
         Iterator iterator = callbacks.iterator();

         while(iterator.hasNext()) {
            SvgaCallback callback = (SvgaCallback)iterator.next();
            if (entity != null) {
               callback.onComplete(entity);
            } else {
               callback.onError();
            }
         }
      }
   }

   public static SvgaCache getInstance(Context appContext) {
      if (instance == null) {
         synchronized(SvgaCache.class) {
            if (instance == null) {
               instance = new SvgaCache(appContext);
            }
         }
      }

      return instance;
   }

   public final void preload(String url) {
      if (url != null) {
         String path = url.toLowerCase();
         int queryStart = path.indexOf('?');
         if (queryStart > 0) {
            path = path.substring(0, queryStart);
         }

         if (path.endsWith("") && this.memoryCache.get(url) == null) {
            PreloadTask task = new PreloadTask(this, url, (byte)0);
            this.executor.execute(task);
         }
      }
   }
}
