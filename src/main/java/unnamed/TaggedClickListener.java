package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.view.KeyEvent;
import android.view.View;

import com.calbetro.probasilive.activity.Admin_Center_Activity;
import com.calbetro.probasilive.activity.Admin_List_Activity;
import com.calbetro.probasilive.model.GiftItem;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.overflow.OverflowLinearLayout;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.TimeZone;

/**
 * A single listener class that switches on kind. target and payload are cast to different types
 * per kind, so each constructor must pair them to match.
 */
public final class TaggedClickListener implements View.OnClickListener {
    public final byte kind;
    public final Object target;
    public final Object payload;
    public final int index;
        public TaggedClickListener(KeyEvent.Callback callback, Object payload, int index, byte kind) {
            super();
            this.kind=kind;
            this.target=callback;
            this.payload=payload;
            this.index=index;
        }

    public TaggedClickListener(GiftAdapter adapter, int position, GiftItem item) {
    super();
    this.kind=2;
    this.target=adapter;
    this.index=position;
    this.payload=item;
    }
        public final void onClick(View view) {
            switch(this.kind) {
                case 0:{
                    Dialog target = (Dialog)this.target;
                    IntCallback callback =(IntCallback)this.payload;
                    // The dialog is dismissed before the callback, so the callback runs with it
                    // already closed.
                    target.dismiss();
                    callback.onValue(this.index);
                }break;
                case 1:{
                    Admin_Center_Activity activity=(Admin_Center_Activity)this.target;
                    String kind = (String) this.payload;
                    TimeZone timeZone = Admin_Center_Activity.DHAKA_TIME_ZONE;
                    // index is used as a string resource id for the title here, not as a position.
                    String title = activity.getString(this.index);
                    int none=Admin_List_Activity.NONE;
                    Intent intent = new Intent(activity, Admin_List_Activity.class)
                            .putExtra( "kind", kind)
                            .putExtra(  "title", title)
                            .putExtra(  "target", (String)null);
                    activity.startActivity(intent);

                }break;
                case 2:{
                    GiftAdapter adapter = (GiftAdapter) target;
                    GiftItem item = (GiftItem) payload;
                    SelectionState selectionState = adapter.selectionState;
                    // -1 means nothing was selected before. Both the old and the new row are
                    // refreshed with the "selection" payload so only the selection state is
                    // rebound. Clicking the selected row notifies it twice.
                    int previousPosition = adapter.selectedPosition;
                    adapter.selectedPosition = this.index;
                    if (previousPosition != -1) {
                        adapter.notifyItemChanged(previousPosition, "selection");
                    }

                    adapter.notifyItemChanged(adapter.selectedPosition, "selection");
                    byte stateKind = selectionState.kind;
                    Object owner = selectionState.owner;
                    // Kind 21 also stores the gift on the popular fragment. Every other kind is
                    // cast to RoomFragment.
                    switch (stateKind) {
                        case 21: {
                            GiftPopularFragment popularFragment = (GiftPopularFragment) owner;
                            popularFragment.selectedGift = item;
                            // Preloading happens only when the host activity implements
                            // RoomViewListener. A detached fragment has no activity and fails the
                            // check.
                            if ((popularFragment.getActivity() instanceof RoomViewListener)) {
                                ((RoomViewListener)popularFragment.getActivity()).preloadGift(item);
                            }

                            return;
                        }
                        default: {
                            RoomFragment roomFragment = (RoomFragment) owner;
                            if ((roomFragment.getActivity() instanceof RoomViewListener)) {
                                ((RoomViewListener)roomFragment.getActivity()).preloadGift(item);
                            }

                            return;
                        }
                    }
                }
                default:{
                    OverflowLinearLayout layout = (OverflowLinearLayout) target;
                    LibraryMultiTypeHolder holder = (LibraryMultiTypeHolder) this.payload;
                    int layoutConstant = OverflowLinearLayout.d;
                    Menu2 menu = (Menu2) holder.primary;
                    // The menu is cleared and rebuilt on every click, so it reflects each child's
                    // current state.
                    menu.clear();
                    MenuPopupHelper popupHelper = (MenuPopupHelper) holder.secondary;
                    popupHelper.h = true;
                    MenuCallback menuCallback = popupHelper.j;
                    if (menuCallback != null) {
                        menuCallback.setForceShowIcon(true);
                    }

                    // A LinkedHashSet iterates in insertion order, so menu items follow the order
                    // the views were added.
                    Iterator iterator = ((LinkedHashSet<View>) layout.c).iterator();
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        View child = (View)next;
                        OverflowLinearLayout.LayoutParams layoutParams = (OverflowLinearLayout.LayoutParams) child.getLayoutParams();
                        MatchTarget item = menu.add(0, 0, 0, ViewUtils.getMenuTitle(child, layoutParams.b));
                        Drawable icon = layoutParams.a;
                        if (icon != null) {
                            // index is used as the left and right inset of each icon, with no
                            // vertical inset.
                            item.setIcon(new InsetDrawable(icon, this.index, 0, this.index, 0));
                        }

                        // Checkable and checked state is copied only from MaterialButton children.
                        // Enabled state is copied from every child.
                        if ((child instanceof MaterialButton)) {
                            item.setCheckable(((MaterialButton)child).j());
                            item.setChecked(((MaterialButton)child).N0);
                        }

                        item.setEnabled(child.isEnabled());
                        item.clickListener = new MenuItemClickListener((View)next, item);
                    }

                    if (popupHelper.b()) {
                        return;
                    }

                    // Without f the popup is not shown and the anchor error is reported instead.
                    if (popupHelper.f != null) {
                        popupHelper.d(0, 0, false, false);
                        return;
                    }

                    ErrorLog.report("MenuPopupHelper cannot be used without an anchor");
                }
            }


        }
    }
