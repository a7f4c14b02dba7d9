/*
 * Base for view binders: subclasses bind a view and each indexed child, and onAttach does nothing
 * by default.
 */
package unnamed;

import android.view.View;

public abstract class ViewBinder {

  public void onAttach(View hoverZone) {}

  public abstract void bindView(View view);

  public abstract void bindChild(int index, View sliderView);
}
