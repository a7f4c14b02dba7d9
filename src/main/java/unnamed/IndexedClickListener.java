package unnamed;

import android.view.View;

/** A click that carries an index or item; kind picks the branch. Kind 3: a tab of the rooms tab. */
public final class IndexedClickListener implements View.OnClickListener {
    public final Object target;
    public final Object index;
    public final byte kind;

    public IndexedClickListener(Object target, Object index, byte kind) {
        this.target = target;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 3: {
                HomeRoomsFragment fragment = (HomeRoomsFragment) target;
                int tab = (Integer) index;
                // The selected tab again reloads nothing.
                if (tab == fragment.selectedTab) return;
                fragment.selectedTab = tab;
                fragment.updateTabStyles();
                fragment.updateEmptyState();
                if (fragment.roomAdapter != null) {
                    fragment.roomAdapter.rooms.clear();
                    fragment.roomAdapter.roomIds.clear();
                    fragment.roomAdapter.notifyDataSetChanged();
                }
                fragment.loadRooms();
                return;
            }
        }
    }
}
