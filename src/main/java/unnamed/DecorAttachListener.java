package unnamed;

import android.view.View;

/**
 * Kind 1: a decor row's SVGA view plays only while on screen (MultiTypeAdapter2 type 0); it
 * resumes on attach when an animation is loaded and stops on detach.
 */
public final class DecorAttachListener implements View.OnAttachStateChangeListener {
    public final DecorItemView holder;
    public final byte kind;

    public DecorAttachListener(DecorItemView holder, byte kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        if (holder.svgaView.getDrawable() != null) holder.svgaView.startAnimation();
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        holder.svgaView.stopAnimation();
    }
}
