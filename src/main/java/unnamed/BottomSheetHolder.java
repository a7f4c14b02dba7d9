package unnamed;

import com.google.android.material.internal.ClippableRoundedCornerLayout;

/** Stands for material's search view as CornerAnimationListener, a copied corner animator, reads it: the root layout whose clip bounds and corners the animation sets. */
public final class BottomSheetHolder {
    public final ClippableRoundedCornerLayout clippableLayout;

    public BottomSheetHolder(ClippableRoundedCornerLayout clippableLayout) {
        this.clippableLayout = clippableLayout;
    }
}
