/*
 * Flattens a NavigationPresenter's visible menu into a RecyclerView list and binds each entry with
 * the presenter's styling. rebuildItems turns top-level items, groups and sub menus into a header
 * stub, separators, sub menu headers and item rows, and marks which rows must reserve icon space.
 * setCheckedItem keeps a single checked item across the whole menu. getItemViewType maps each
 * entry to types 0 to 3. onCreateViewHolder inflates a matching layout for each type, and
 * bindNavigationItem styles each type from presenter fields.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.internal.NavigationMenuItemView;

import java.util.ArrayList;

/**
 * Holds MultiTypeAdapter's library mode: material's NavigationMenuPresenter adapter (mode 2), with
 * its header stub, sub menu headers, separators and NavigationMenuItemView rows over the package-private
 * presenter fields. MultiTypeAdapter keeps the admin rows (0) and the chat messages (1).
 */
public final class LibraryMultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The constructor always sets this to 2, and every switch on it has only a default branch, so
     * it never changes which code runs.
     */
    public final byte viewType;
    /**
     * The NavigationPresenter that supplies the menu, the inflater, the click listener and all
     * styling values.
     */
    public final Object source;
    /**
     * The menu item currently marked checked, or null; setCheckedItem unchecks it before checking
     * another.
     */
    public Object state;
    /**
     * Set while rebuildItems runs, so a call made during a rebuild returns without touching the
     * list.
     */
    public boolean editMode;
    /**
     * The flattened entries: after a rebuild, index 0 always holds the NoOpStub header, followed
     * by SeparatorItem and NavItem entries.
     */
    public final ArrayList items;

    public LibraryMultiTypeAdapter(NavigationPresenter presenter) {
        this.viewType = 2;
        this.items = new ArrayList();
        this.source = presenter;
        // Builds the list right away, so getItemCount is correct before the first layout.
        rebuildItems();
    }

    /**
     * Example: visible items A (group 1, no icon), B (group 1, icon), C (group 2, no icon) give
     * [stub, A, B, separator, C]. B's icon back-fills needsEmptyIcon on A, and B is added with it
     * set. C starts a new group, so groupStart moves past the separator and C gets false.
     */
    public void rebuildItems() {
        NavigationPresenter navigationPresenter = (NavigationPresenter) this.source;
        if (this.editMode) {
            return;
        }
        this.editMode = true;
        ArrayList arrayList = this.items;
        arrayList.clear();
        arrayList.add(new NoOpStub());
        // The count is read once, but the loop fetches getVisibleItems again for each index.
        int itemCount = navigationPresenter.menu.getVisibleItems().size();
        boolean groupHasIcon = false;
        int lastGroupId = -1;
        int groupStart = 0;

        for (int index = 0;
             index < itemCount;
             index++) {
            MatchTarget menuItem = (MatchTarget) navigationPresenter.menu.getVisibleItems().get(index);

            // Any checked item found, top-level or nested, becomes the tracked one, so the last
            // checked item in menu order wins.
            if (menuItem.isChecked()) {
                setCheckedItem(menuItem);
            }
            if (menuItem.isCheckable()) {
                menuItem.setExclusiveCheckable(false);
            }
            if (menuItem.hasSubMenu()) {
                Menu2 subMenu = menuItem.subMenu;
                if (subMenu.hasVisibleItems()) {
                    // A sub menu that is not the first item gets a separator with top padding
                    // separatorPadding and zero bottom padding.
                    if (index != 0) {
                        arrayList.add(new SeparatorItem(navigationPresenter.separatorPadding, 0));
                    }
                    // The sub menu's own item becomes a header row, type 1, because hasSubMenu is
                    // true.
                    arrayList.add(new NavItem(menuItem));
                    boolean subMenuHasIcon = false;
                    // Recorded after the header is added, so the back-fill below marks only this
                    // sub menu's rows and not its header.
                    int subMenuStart = arrayList.size();
                    int subMenuSize = subMenu.items.size();
                    for (int subIndex = 0;
                         subIndex < subMenuSize;
                         subIndex++) {
                        MatchTarget subItem = (MatchTarget) subMenu.getItem(subIndex);
                        if (subItem.isVisible()) {
                            if (!subMenuHasIcon && subItem.getIcon() != null) {
                                subMenuHasIcon = true;
                            }
                            if (subItem.isCheckable()) {
                                subItem.setExclusiveCheckable(false);
                            }
                            if (subItem.isChecked()) {
                                setCheckedItem(subItem);
                            }
                            arrayList.add(new NavItem(subItem));
                        }
                    }
                    // Once any sub menu entry has an icon, all of them reserve icon space
                    if (subMenuHasIcon) {
                        int subMenuEnd = arrayList.size();
                        for (int k = subMenuStart; k < subMenuEnd; k++) {
                            ((NavItem) arrayList.get(k)).needsEmptyIcon = true;
                        }
                    }
                }
            } else {
                int groupId = menuItem.groupId;
                // A group id different from the previous top-level item starts a new group; the
                // first item's id always differs from the initial -1.
                if (groupId != lastGroupId) {
                    groupStart = arrayList.size();
                    groupHasIcon = menuItem.getIcon() != null;

                    if (index != 0) {
                        // The separator goes in at the old size, so groupStart is moved past it;
                        // otherwise the back-fill loop would cast a SeparatorItem to NavItem.
                        groupStart++;
                        arrayList.add(new SeparatorItem(navigationPresenter.separatorPadding, navigationPresenter.separatorPadding));
                    }
                } else if (!groupHasIcon && menuItem.getIcon() != null) {
                    int groupEnd = arrayList.size();
                    for (int k = groupStart; k < groupEnd; k++) {
                        ((NavItem) arrayList.get(k)).needsEmptyIcon = true;
                    }
                    groupHasIcon = true;
                }
                NavItem navItem = new NavItem(menuItem);
                // Once the group has an icon, each later row of the group also reserves icon
                // space.
                navItem.needsEmptyIcon = groupHasIcon;
                arrayList.add(navItem);
                lastGroupId = groupId;
            }
        }
        // Cleared at the end, so later calls can rebuild again.
        this.editMode = false;
    }

    public void setCheckedItem(MatchTarget menuItem) {
        // Does nothing when the item is already tracked or is not checkable, so a non-checkable
        // item never replaces the current one.
        if (this.state == menuItem || !menuItem.isCheckable()) {
            return;
        }
        MatchTarget previousItem = (MatchTarget) this.state;
        if (previousItem != null) {
            previousItem.setChecked(false);
        }
        this.state = menuItem;
        menuItem.setChecked(true);
    }

    @Override // RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // RecyclerView.Adapter
    public long getItemId(
            int position) {
        switch (this.viewType) {
            default:
                // The id is the position itself, so ids change whenever the list is rebuilt with a
                // different order.
                return position;
        }
    }

    @Override // RecyclerView.Adapter
    public int getItemViewType(int position) {
        // Types: 0 for a plain item row, 1 for a sub menu header, 2 for a separator, 3 for the
        // header stub.
        switch (this.viewType) {
            default:
                NavigationMenuItem entry = (NavigationMenuItem) this.items.get(position);
                if (entry instanceof SeparatorItem) {
                    return 2;
                }
                if (entry instanceof NoOpStub) {
                    return 3;
                }
                if (entry instanceof NavItem) {
                    MatchTarget menuItem = ((NavItem) entry).menuItem;
                    if (menuItem.hasSubMenu()) {
                        return 1;
                    }
                    return 0;
                }
                // An entry of any other class is reported and then treated as type 0.
                FocusHelper.reportError("Unknown item type.");
                return 0;
        }
    }

    @Override // RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.viewType) {
            default:
                bindNavigationItem(this.items, position, holder);
                return;
        }
    }

    @Override // RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.viewType) {
            default:
                NavigationPresenter navigationPresenter = (NavigationPresenter) this.source;
                RecyclerView.ViewHolder holder;
                // Only type 0 rows get the presenter's click listener.
                if (i == 0) {
                    LayoutInflater layoutInflater = navigationPresenter.layoutInflater;
                    holder = new PlaceholderViewHolder(layoutInflater.inflate(DesignLayouts.design_navigation_item, viewGroup, false));
                    holder.itemView.setOnClickListener(navigationPresenter.itemClickListener);
                } else if (i == 1) {
                    ViewHolderBase navigationMenuHeaderViewHolder = new ViewHolderBase(navigationPresenter.layoutInflater.inflate(DesignLayouts.design_navigation_item_subheader, viewGroup, false));
                    return navigationMenuHeaderViewHolder;
                } else if (i == 2) {
                    ViewHolderBase navigationMenuHeaderViewHolder2 = new ViewHolderBase(navigationPresenter.layoutInflater.inflate(DesignLayouts.design_navigation_item_separator, viewGroup, false));
                    return navigationMenuHeaderViewHolder2;
                } else {
                    // A type outside 0 to 3 yields a null holder.
                    if (i != 3) {
                        holder = null;
                    } else {
                        // The stub reuses the presenter's existing headerLayout view instead of
                        // inflating a new one.
                        ViewHolderBase navigationMenuHeaderViewHolder3 = new ViewHolderBase(navigationPresenter.headerLayout);
                        return navigationMenuHeaderViewHolder3;
                    }
                }
                return holder;
        }
    }

    @Override // RecyclerView.Adapter
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        switch (this.viewType) {
            default:
                recycleNavigationItem(holder);
                break;
        }
    }

    /**
     * Only item rows (PlaceholderViewHolder) are reset on recycle; headers and separators keep
     * their views as they are.
     */
    private void recycleNavigationItem(RecyclerView.ViewHolder holder) {
        if (holder instanceof PlaceholderViewHolder) {
            NavigationMenuItemView navigationMenuItemView = (NavigationMenuItemView) holder.itemView;
            ViewGroup actionArea = navigationMenuItemView.S0;
            if (actionArea != null) {
                actionArea.removeAllViews();
            }
            navigationMenuItemView.R0.setCompoundDrawables(null, null, null, null);
        }
    }

    private void bindNavigationItem(ArrayList arrayList, int i, RecyclerView.ViewHolder itemViewHolder) {
        NavigationPresenter navigationPresenter = (NavigationPresenter) this.source;
        // The type is worked out again from the position, so the holder passed in must have been
        // created for that same type.
        int itemViewType = getItemViewType(i);
        if (itemViewType != 0) {
            if (itemViewType != 1) {
                if (itemViewType == 2) {
                    SeparatorItem separatorItem = (SeparatorItem) arrayList.get(i);
                    // Start and end padding come from the presenter's divider insets; top and
                    // bottom come from the entry. For example, a group separator gets
                    // separatorPadding on both, while a sub menu separator gets 0 at the bottom.
                    itemViewHolder.itemView.setPaddingRelative(navigationPresenter.dividerInsetStart,
                            separatorItem.paddingTop, navigationPresenter.dividerInsetEnd, separatorItem.paddingBottom);
                }
            } else {
                TextView subheaderView = (TextView) itemViewHolder.itemView;
                subheaderView.setText(((NavItem) arrayList.get(i)).menuItem.title);
                subheaderView.setTextAppearance(navigationPresenter.subheaderTextAppearance);
                subheaderView.setPaddingRelative(navigationPresenter.subheaderInsetStart,
                        subheaderView.getPaddingTop(), navigationPresenter.subheaderInsetEnd, subheaderView.getPaddingBottom());
                ColorStateList colorStateList = navigationPresenter.subheaderTextColor;
                if (colorStateList != null) {
                    subheaderView.setTextColor(colorStateList);
                }
                // Header rows pass true and item rows pass false to the same listener class,
                // together with their position.
                ViewDelegateHelper.setDelegate(subheaderView, new PressStateListener(this, i, true));
            }
        } else {
            NavigationMenuItemView navigationMenuItemView = (NavigationMenuItemView) itemViewHolder.itemView;
            navigationMenuItemView.setIconTintList(navigationPresenter.iconTintList);
            navigationMenuItemView.setTextAppearance(navigationPresenter.itemTextAppearance);
            ColorStateList colorStateList2 = navigationPresenter.itemTextColor;
            if (colorStateList2 != null) {
                navigationMenuItemView.setTextColor(colorStateList2);
            }
            Drawable background = navigationPresenter.itemBackground;
            // Each row gets its own Drawable from the shared constant state, so rows do not share
            // one Drawable instance and its state.
            Drawable backgroundCopy = background == null ? null : background.getConstantState().newDrawable();
            navigationMenuItemView.setBackground(backgroundCopy);
            RippleDrawable foreground = navigationPresenter.itemForeground;
            if (foreground != null) {
                navigationMenuItemView.setForeground(foreground.getConstantState().newDrawable());
            }
            NavItem navItem = (NavItem) arrayList.get(i);
            navigationMenuItemView.setNeedsEmptyIcon(navItem.needsEmptyIcon);
            int horizontalPadding = navigationPresenter.itemHorizontalPadding;
            int verticalPadding = navigationPresenter.itemVerticalPadding;
            navigationMenuItemView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
            navigationMenuItemView.setIconPadding(navigationPresenter.itemIconPadding);

            // The icon size is set only when the presenter has a custom size; otherwise the view
            // keeps the size it already has.
            if (navigationPresenter.hasCustomIconSize) {
                navigationMenuItemView.setIconSize(navigationPresenter.itemIconSize);
            }
            navigationMenuItemView.setMaxLines(navigationPresenter.itemMaxLines);
            MatchTarget menuItem = navItem.menuItem;
            navigationMenuItemView.Q0 = navigationPresenter.itemTextBold;
            navigationMenuItemView.c(menuItem);
            // Item rows pass false here, in contrast to the true used for sub menu headers.
            ViewDelegateHelper.setDelegate(navigationMenuItemView, new PressStateListener(this, i, false));
        }
    }
}
