package unnamed;

import android.view.View;

import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAVideoEntity;

/** Posted by SvgaParseCallback to the view's thread: shows the parsed movie in the view that asked for it, playing unless asked to rest on its first frame. */
public final class SvgaDisplayTask implements Runnable {
    public final SVGAVideoEntity entity;
    public final String url;
    public final SVGAImageView view;
    public final View placeholder;
    public final boolean mute;
    public final boolean animate;
    public final SvgaLoadListener callback;

    public SvgaDisplayTask(SvgaParseCallback parse, SVGAVideoEntity entity, String url, SVGAImageView view, View placeholder, boolean mute, boolean animate, SvgaLoadListener callback) {
        this.entity = entity;
        this.url = url;
        this.view = view;
        this.placeholder = placeholder;
        this.mute = mute;
        this.animate = animate;
        this.callback = callback;
    }

    @Override
    public void run() {
        SvgaLoader.bindEntity(entity, url, view, placeholder, mute, !animate, callback);
    }
}
