package unnamed;

import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * Swipes the live chat sideways out of view and back. It sees every touch of the screen first but
 * consumes none. A horizontal drag that starts on the chat (and not on an excluded view) moves it;
 * released past a third of its width it stays off (hidden, at hiddenOffset), else it springs back.
 * A drag the other way while hidden brings it back.
 */
public final class ChatSwipeHelper {
    public final View target;
    public final ArrayList<View> excluded = new ArrayList<>();
    public boolean hidden;
    public float hiddenOffset;
    public boolean tracking;
    public float downX;
    public float downY;

    public ChatSwipeHelper(View target) {
        this.target = target;
    }

    public final void onTouch(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                // Hidden, the chat can be pulled back from anywhere; shown, the drag must start on it.
                tracking = hidden || (contains(target, downX, downY) && !onExcluded(downX, downY));
                return;
            case MotionEvent.ACTION_MOVE: {
                if (!tracking) return;
                float dx = event.getRawX() - downX;
                if (Math.abs(dx) < Math.abs(event.getRawY() - downY)) return;
                float base = hidden ? hiddenOffset : 0f;
                target.setVisibility(View.VISIBLE);
                target.setTranslationX(base + dx);
                target.setAlpha(1f - Math.min(1f, Math.abs(base + dx) / Math.max(1, target.getWidth())));
                return;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                if (!tracking) return;
                tracking = false;
                float shift = target.getTranslationX();
                hidden = Math.abs(shift) > target.getWidth() / 3f;
                if (hidden) {
                    hiddenOffset = shift > 0 ? target.getWidth() : -target.getWidth();
                    target.setTranslationX(hiddenOffset);
                    target.setAlpha(0f);
                    target.setVisibility(View.INVISIBLE);
                } else {
                    target.setTranslationX(0f);
                    target.setAlpha(1f);
                }
                return;
            }
            default:
        }
    }

    private boolean onExcluded(float x, float y) {
        for (View view : excluded) {
            if (view.isShown() && contains(view, x, y)) return true;
        }
        return false;
    }

    private static boolean contains(View view, float x, float y) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return x >= at[0] && x < at[0] + view.getWidth() && y >= at[1] && y < at[1] + view.getHeight();
    }
}
