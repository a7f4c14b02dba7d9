package unnamed;

import android.animation.Animator;
import android.widget.TextView;

/** Stands for material's text field caption controller (IndicatorViewController): which caption shows, its running swap and the message view. */
public final class CaptionController {
    public int captionState;
    public Animator captionAnimator;
    public TextView messageView;
}
