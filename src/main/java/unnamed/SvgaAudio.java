package unnamed;

import com.opensource.svgaplayer.SVGASoundManager;
import com.opensource.svgaplayer.SVGAVideoEntity;

/** Silences an SVGA movie's own sound track. */
public final class SvgaAudio {
    private SvgaAudio() {}

    public static void mute(SVGAVideoEntity entity) {
        SVGASoundManager.INSTANCE.setVolume(0.0f, entity);
    }
}
