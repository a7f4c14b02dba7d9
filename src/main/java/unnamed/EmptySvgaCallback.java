/*
 * SvgaCallback that ignores both outcomes: errors and completed loads alike do nothing.
 */
package unnamed;

import com.opensource.svgaplayer.SVGAVideoEntity;

public final class EmptySvgaCallback implements SvgaCallback {
    @Override
    public final void onError() {
    }

    @Override
    public final void onComplete(SVGAVideoEntity svgaVideoEntity) {
    }
}
