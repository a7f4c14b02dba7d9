package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The end of a floating text's animation; kind 1 takes the
 * text off its parent once it has floated away.
 */
public final class FloatingTextEndListener extends AnimatorListenerAdapter {
    public final byte kind;
    public final FloatingTextHost host;
    public final TextView label;
    public final boolean flag;

    public FloatingTextEndListener(byte kind, FloatingTextHost host, TextView label, boolean flag) {
        this.kind = kind;
        this.host = host;
        this.label = label;
        this.flag = flag;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (kind == 1 && label.getParent() instanceof ViewGroup) {
            ((ViewGroup) label.getParent()).removeView(label);
        }
    }
}
