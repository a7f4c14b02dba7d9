/*
 * Completion handler for parsing one SVGA file. It closes the file stream, mutes the animation
 * when asked and caches small results. It then posts the UI work as a task on the image view. Each
 * outcome frees one permit of the loader's download semaphore.
 */
package unnamed;

import android.view.View;

import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGASoundManager;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.io.File;
import java.io.FileInputStream;
import java.util.concurrent.Semaphore;

public final class SvgaParseCallback implements SVGAParser.ParseCompletion {
    public final File cacheFile;
    public final String cacheKey;
    public final SvgaLoadListener callback;
    public final boolean animateOnLoad;
    public final SVGAImageView imageView;
    public final FileInputStream inputStream;
    public final boolean muteAudio;
    public final SvgaLoader owner;
    public final View placeholder;

    public SvgaParseCallback(SvgaLoader svgaLoader, FileInputStream fileInputStream, boolean flag, File file, String cacheKey, SVGAImageView sVGAImageView, View view, boolean flag2, SvgaLoadListener completionCallback2) {
        owner = svgaLoader;
        inputStream = fileInputStream;
        muteAudio = flag;
        cacheFile = file;
        this.cacheKey = cacheKey;
        imageView = sVGAImageView;
        placeholder = view;
        animateOnLoad = flag2;
        callback = completionCallback2;
    }

    @Override
    public void onComplete(SVGAVideoEntity sVGAVideoEntity) {
        // The semaphore is fetched up front so the finally block can release it even if muting,
        // caching or posting throws.
        Semaphore semaphore = owner.downloadLock;
        try {
            inputStream.close();
        } catch (Exception ignored) {
        }
        try {
            if (muteAudio) {
                if (sVGAVideoEntity != null) {
                    SvgaAudio.mute(sVGAVideoEntity);
                }
                SVGASoundManager.INSTANCE.setVolume(0f, sVGAVideoEntity);
            }
            // Only files under 3 MB are kept in the cache.
            if (cacheFile.length() < 3145728L) {
                // The key is built from the name and the mute flag together, so parses of one file
                // made with different flags are stored under separate keys.
                owner.cache.put(SvgaLoader.cacheKey(cacheKey, muteAudio), sVGAVideoEntity);
            }
            // post queues the display task on the view's message queue, where changes to the view
            // belong.
            imageView.post(new SvgaDisplayTask(this, sVGAVideoEntity, cacheKey, imageView, placeholder, muteAudio, animateOnLoad, callback));
        } finally {
            semaphore.release();
        }
    }

    @Override
    public void onError() {
        try {
            inputStream.close();
        } catch (Exception ignored) {
        }
        // On failure the permit is released before the error task is posted, with no try/finally.
        // This relies on the close above never throwing, which holds because its exceptions are
        // swallowed.
        owner.downloadLock.release();
        imageView.post(new DispatchTask(cacheKey, imageView, placeholder, callback, (byte)11));
    }
}
