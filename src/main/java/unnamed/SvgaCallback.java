package unnamed;

import com.opensource.svgaplayer.SVGAVideoEntity;

/** Result of an {@link SvgaCache} load: the parsed animation, or an error when it can't be had. */
public interface SvgaCallback {
    void onComplete(SVGAVideoEntity entity);

    void onError();
}
