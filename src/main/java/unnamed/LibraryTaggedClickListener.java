/*
 * Rebuilds and shows an overflow popup menu on click. The menu in the payload's primary slot is
 * cleared and refilled with one item per view in the layout's hidden-children set, and then the
 * popup helper in the secondary slot is shown. Each item copies its child's title, icon,
 * checkable, checked and enabled state, and gets a click listener bound to that child. The index
 * field sets the left and right inset of every icon.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuPopupHelper;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.overflow.OverflowLinearLayout;

import java.util.Iterator;
import java.util.LinkedHashSet;

/**
 * TaggedClickListener's library kind, split off: material's OverflowLinearLayout overflow button,
 * which rebuilds its popup menu from the hidden children (its private fields and MenuPopupHelper).
 */
public final class LibraryTaggedClickListener implements View.OnClickListener {
    public final Object target;
    public final Object payload;
    /**
     * Horizontal inset in pixels, applied on both sides of each item icon.
     */
    public final int index;

    public LibraryTaggedClickListener(Object target, Object payload, int index) {
        this.target = target;
        this.payload = payload;
        this.index = index;
    }

    public final void onClick(View view) {
                    OverflowLinearLayout layout = (OverflowLinearLayout) target;
                    LibraryMultiTypeHolder holder = (LibraryMultiTypeHolder) this.payload;
                    int layoutConstant = OverflowLinearLayout.d;
                    Menu2 menu = (Menu2) holder.primary;
                    // Clearing first stops items from an earlier click from piling up in the menu.
                    menu.clear();
                    MenuPopupHelper popupHelper = (MenuPopupHelper) holder.secondary;
                    popupHelper.h = true;
                    MenuCallback menuCallback = popupHelper.j;
                    // setForceShowIcon is called only when the helper already holds a callback;
                    // otherwise only the assignment above takes effect.
                    if (menuCallback != null) {
                        menuCallback.setForceShowIcon(true);
                    }

                    // Iteration follows the LinkedHashSet's insertion order, so menu items appear
                    // in the order the children were added to the set.
                    Iterator iterator = ((LinkedHashSet<View>) layout.c).iterator();
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        View child = (View)next;
                        OverflowLinearLayout.LayoutParams layoutParams = (OverflowLinearLayout.LayoutParams) child.getLayoutParams();
                        MatchTarget item = menu.add(0, 0, 0, ViewUtils.getMenuTitle(child, layoutParams.b));
                        Drawable icon = layoutParams.a;
                        if (icon != null) {
                            // The icon is wrapped rather than copied, with index pixels of inset
                            // on the left and right and none on the top and bottom.
                            item.setIcon(new InsetDrawable(icon, this.index, 0, this.index, 0));
                        }

                        // Only MaterialButton children carry checkable and checked state into
                        // their item.
                        if ((child instanceof MaterialButton)) {
                            item.setCheckable(((MaterialButton)child).j());
                            item.setChecked(((MaterialButton)child).N0);
                        }

                        item.setEnabled(child.isEnabled());
                        item.clickListener = new MenuItemClickListener((View)next, item);
                    }

                    // When this call returns true the click ends here; otherwise the popup is
                    // shown at offset 0, 0 if field f is set, and an error is reported if it is
                    // not.
                    if (popupHelper.b()) {
                        return;
                    }

                    if (popupHelper.f != null) {
                        popupHelper.d(0, 0, false, false);
                        return;
                    }

                    ErrorLog.report("MenuPopupHelper cannot be used without an anchor");
                
    }
}
