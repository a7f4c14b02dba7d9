package unnamed;

import android.view.View;

import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAVideoEntity;

/** Plays a loaded animation in its view; a failed load hides the view. */
public final class SvgaPlayCallback implements SvgaCallback {
    public final SVGAImageView view;

    public SvgaPlayCallback(SVGAImageView view) {
        this.view = view;
    }

    @Override
    public void onComplete(SVGAVideoEntity entity) {
        view.setVideoItem(entity);
        view.startAnimation();
    }

    @Override
    public void onError() {
        view.setVisibility(View.GONE);
    }
}
