package unnamed;

import android.view.View;
import com.calbetro.probasilive.activity.Edit_Profile_Activity;

/** A click that carries an index or item; kind picks the branch. Kind 3: a tab of the rooms tab. Kind 5: an album slot of the profile editor picks a photo for it. */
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
            case 5: {
                // An album slot of Edit_Profile_Activity: the picked photo goes into that slot
                // (the album picker uploads to selectedSlot).
                Edit_Profile_Activity activity = (Edit_Profile_Activity) target;
                if (activity.saving) return;
                activity.selectedSlot = (Integer) index;
                activity.postComposer.launchPicker();
                return;
            }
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
