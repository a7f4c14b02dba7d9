/*
 * Receives the result of an SVGA animation load for a DecorationView and acts only if the view's
 * generation still equals the one captured when this callback was made. On success the entity is
 * set, shown and started, then paused at once while the thermal level is above zero. On failure
 * the view's content is cleared.
 */
package unnamed;

import android.view.View;
import com.calbetro.probasilive.decoration.DecorationView;
import com.opensource.svgaplayer.SVGAVideoEntity;

public final class DecorationAnimationCallback implements SvgaCallback {
    public final DecorationView decorationView;
    public final long generation;

    public DecorationAnimationCallback(DecorationView decorationView, long generation) {
        this.decorationView = decorationView;
        this.generation = generation;
    }

    @Override
    public final void onComplete(SVGAVideoEntity entity) {
        // results of an outdated load are ignored
        if (this.generation == this.decorationView.generation) {
            DecorationView decorationView = this.decorationView;
            // A view detached from its window is left as it is, so a result that arrives after
            // detachment has no effect.
            if (decorationView.isAttachedToWindow()) {
                decorationView.setVideoItem(entity);
                decorationView.setVisibility(View.VISIBLE);
                decorationView.startAnimation();
                if (ThermalStateManager.currentThermalLevel > 0) {
                    decorationView.pauseAnimation();
                }
            }
        }
    }

    @Override
    public final void onError() {
        if (this.generation == this.decorationView.generation) {
            this.decorationView.clearContent();
        }
    }
}
