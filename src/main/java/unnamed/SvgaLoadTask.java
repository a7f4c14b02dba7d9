package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.io.File;
import java.io.FileInputStream;

/**
 * Runs on SvgaLoader's executor: downloads the movie into the file cache and parses it. Kind 0
 * parses one movie at a time and SvgaParseCallback shows it in the view that asked for it; kind 1
 * only preloads into the memory cache; kind 2 (a video) is only downloaded. A failed download, or
 * a failed preload, is remembered, so the URL isn't retried for five minutes.
 */
public final class SvgaLoadTask implements Runnable, SVGAParser.ParseCompletion {
    public final SvgaLoader loader;
    public final String url;
    public final SVGAImageView view;
    public final View placeholder;
    public final boolean mute;
    public final boolean reset;
    public final SvgaLoadListener callback;
    public final byte kind;

    public SvgaLoadTask(SvgaLoader loader, String url, SVGAImageView view, View placeholder, boolean mute, boolean reset, SvgaLoadListener callback, byte kind) {
        this.loader = loader;
        this.url = url;
        this.view = view;
        this.placeholder = placeholder;
        this.mute = mute;
        this.reset = reset;
        this.callback = callback;
        this.kind = kind;
    }

    public SvgaLoadTask(SvgaLoader loader, String url, byte kind) {
        this(loader, url, null, null, false, false, null, kind);
    }

    @Override
    public void run() {
        if (loader.wasRecentlyTried(url)) {
            onError();
            return;
        }
        loader.download(url);
        if (kind == 2) return;
        File file = loader.cacheFile(url);
        try {
            if (!file.exists() || file.length() == 0L) throw new java.io.IOException("not downloaded");
            FileInputStream in = new FileInputStream(file);
            if (kind == 0) {
                loader.downloadLock.acquire();
                loader.parser.decodeFromInputStream(in, SvgaLoader.cacheKey(url, mute), new SvgaParseCallback(loader, in, mute, file, url, view, placeholder, !reset, callback), false);
                return;
            }
            loader.parser.decodeFromInputStream(in, SvgaLoader.cacheKey(url, mute), this, true);
        } catch (Exception e) {
            onError();
        }
    }

    @Override
    public void onComplete(SVGAVideoEntity entity) {
        loader.cache.put(SvgaLoader.cacheKey(url, mute), entity);
    }

    @Override
    public void onError() {
        loader.timestamps.put(url, System.currentTimeMillis());
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(callback::onError);
        }
    }
}
