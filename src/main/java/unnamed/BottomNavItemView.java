/*
 * A navigation bar item view that takes its default margin and its item layout from fixed resource
 * ids, so the base NavigationBarItemView builds each item from them.
 */
package unnamed;

import android.content.Context;

import com.google.android.material.navigation.NavigationBarItemView;

public final class BottomNavItemView extends NavigationBarItemView {
  @Override
  public int getItemDefaultMarginResId() {
    return DimenResourceIds.design_bottom_navigation_margin;
  }

  @Override
  public int getItemLayoutResId() {
    return DesignLayoutIds.design_bottom_navigation_item;
  }


  public BottomNavItemView(Context context) {
    super(context);
  }
}
