/*
 * A menu whose addSubMenu adds an ordinary item, attaches a new SubMenuImpl to it and copies the
 * item's title into the submenu header.
 */
package unnamed;

import android.content.Context;
import android.view.SubMenu;

public final class OverflowMenu extends Menu2 {
  public OverflowMenu(Context context) {
    super(context);
  }

  @Override
  public final SubMenu addSubMenu(int i, int i2, int i3, CharSequence charSequence) {
    MatchTarget addInternal = addItem(i, i2, i3, charSequence);
    jc5 subMenuBuilder =
        new SubMenuImpl(this.context, this, addInternal, (byte) 1);
    // The item keeps a reference to its submenu, and the header is set from that same item's
    // title.
    addInternal.subMenu = subMenuBuilder;
    subMenuBuilder.setHeaderTitle(addInternal.title);
    return subMenuBuilder;
  }
}
