package unnamed;

import com.opensource.svgaplayer.SVGAVideoEntity;

/** Holds the listener told of a parsed SVGA; TaskRunnable kind 4 hands it the URL and the entity. */
public final class SvgaHolder {
    public final Listener listener;

    public SvgaHolder(Listener listener) {
        this.listener = listener;
    }

    /** Told of an SVGA once it is parsed. */
    public interface Listener {
        void onLoaded(String url, SVGAVideoEntity entity);
    }
}
