package unnamed;

import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGASoundManager;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.io.File;
import java.io.FileInputStream;
import com.calbetro.probasilive.network.model.RoomModels;
import com.calbetro.rtc.AppEngine;

/**
 * Background task. Kind 1 joins the CalbeTro engine's channel again after a slow join. Kind 6 loads an SVGA for {@link SvgaCache}: from the disk cache, else
 * downloaded into it, then parsed, kept in memory and handed to every waiting callback on the
 * main thread (null when any step fails).
 */
public final class JoinRetryTask implements Runnable {
    public final byte kind;
    public final Object target;
    public final Object arg1;
    public final Object arg2;
    public final boolean flag;

    public JoinRetryTask(byte kind, Object target, Object arg1, Object arg2, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.flag = flag;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                // A slow join at a high resolution joins again (TaskRunner mode 0 pinned 720p back).
                ((CalbeTroEngine) target).retryJoin((AppEngine) arg1, (RoomModels.AgoraInfo) arg2, flag);
                return;
            case 6:
                loadSvga();
                return;
        }
    }

    public final void loadSvga() {
        SvgaCache cache = (SvgaCache) target;
        String url = (String) arg1;
        String key = (String) arg2;
        boolean mute = flag;
        File file = cache.cacheFile(url);
        if (!file.exists() && !SvgaCache.downloadFile(file, url)) {
            cache.handler.post(() -> cache.notifyCallbacks(key, null));
            return;
        }
        try {
            cache.parser.decodeFromInputStream(new FileInputStream(file), key, new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity entity) {
                    // A muted copy is cached under its own "mute:" key.
                    if (mute) SVGASoundManager.INSTANCE.setVolume(0f, entity);
                    cache.memoryCache.put(key, entity);
                    cache.handler.post(() -> cache.notifyCallbacks(key, entity));
                }

                @Override
                public void onError() {
                    cache.handler.post(() -> cache.notifyCallbacks(key, null));
                }
            }, true);
        } catch (Exception e) {
            cache.handler.post(() -> cache.notifyCallbacks(key, null));
        }
    }
}
