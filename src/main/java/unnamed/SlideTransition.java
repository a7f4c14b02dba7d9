/*
 * Computes the slide-out translation of a view relative to its parent. Y stays unchanged, and X is
 * shifted by the parent's width in a direction picked by a byte code.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class SlideTransition implements SlideEdgeCalculator {
    public final byte direction;
    public SlideTransition(byte b) {
        this.direction = b;
    }

    @Override
    public float calculateY(ViewGroup viewGroup, View view) {
        return view.getTranslationY();
    }

    @Override
    public final float calculateX(ViewGroup viewGroup, View view) {
        // Codes 0 and 2 always shift left and right. Code 1 and any other value depend on layout
        // direction, where 1 is RTL. For example, code 1 in an RTL parent 400 wide gives
        // translationX + 400.
        switch (direction) {
            case 0:
                return view.getTranslationX() - viewGroup.getWidth();
            case 1:
                return viewGroup.getLayoutDirection() == 1 ? view.getTranslationX() + viewGroup.getWidth() : view.getTranslationX() - viewGroup.getWidth();
            case 2:
                return view.getTranslationX() + viewGroup.getWidth();
            default:
                return viewGroup.getLayoutDirection() == 1 ? view.getTranslationX() - viewGroup.getWidth() : view.getTranslationX() + viewGroup.getWidth();
        }
    }
}
