package unnamed;

import android.view.View;

import java.util.WeakHashMap;

/**
 * Moves a {@link View} so that its top sits at a target offset from its recorded top, and its
 * left back at its recorded left.
 */
public final class ViewOffsetHelper {

  public final View view;

  public int topOffset;
  public int leftOffset;

  public int targetTop;

  public ViewOffsetHelper(View view) {
    this.view = view;
  }

  public final void applyOffsets() {
    int targetTop = this.targetTop;
    View view = this.view;

    // Now offset us to correct the difference
    final int offsetTop = targetTop - (view.getTop() - topOffset);

    WeakHashMap entries = ViewSupport.viewMap;

    // Example: top 50, topOffset 10, targetTop 30 gives offsetTop -10, which leaves the top at 40,
    // topOffset plus targetTop.
    view.offsetTopAndBottom(offsetTop);

    // Returns left to leftOffset. No target applies horizontally.
    view.offsetLeftAndRight(0 - (view.getLeft() - leftOffset));
  }

  /** Set offset that is considered when calculating top. */
  public final boolean setTopOffset(int topOffset) {
    // Only a changed value moves the view. The result says whether it moved.
    if (this.targetTop != topOffset) {
      this.targetTop = topOffset;
      applyOffsets();
      return true;
    }
    return false;
  }
}
