package unnamed;

/** Stands for material's search view animation as CornerAnimationListener, a copied corner animator, reads it (BottomSheetState in its first lines, the app's callback elsewhere): helper holds the layout it clips. */
public final class SearchViewTransition {
    public final Object helper;

    public SearchViewTransition(Object helper) {
        this.helper = helper;
    }
}
