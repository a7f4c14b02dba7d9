/*
 * Builds one page for each entry of the owning Item_Store_Activity's visibleTabs, where element 0
 * of an entry names its category. A ROOM_LOCK entry becomes a RoomLockFragment and every other
 * entry a StoreTabFragment told its category and whether the owner is My_Bag_Activity. The owner
 * is cast in both methods, so it has to be an Item_Store_Activity.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.calbetro.probasilive.activity.Item_Store_Activity;
import com.calbetro.probasilive.activity.My_Bag_Activity;

/** Pages of a pager; kind 0: one StoreTabFragment per visible tab of Item_Store_Activity (the bag's items in My_Bag_Activity), the room lock's RoomLockFragment. */
public final class StorePagerAdapter extends FragmentStateAdapter {
    public final Object owner;
    public final byte kind;

    public StorePagerAdapter(FragmentActivity host, Object owner, byte kind) {
        super(host);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public int getItemCount() {
        // The count reads visibleTabs live, so any change to that list must be followed by a
        // notify call on this adapter.
        return ((Item_Store_Activity) owner).visibleTabs.size();
    }

    @Override
    public Fragment createFragment(int position) {
        Item_Store_Activity store = (Item_Store_Activity) owner;
        // With the literal first, a null category does not throw; it falls through to a
        // StoreTabFragment whose category argument is null.
        if ("ROOM_LOCK".equals(store.visibleTabs.get(position)[0])) return new RoomLockFragment();
        // The values travel as fragment arguments, which the platform restores when it recreates
        // the fragment.
        Bundle args = new Bundle();
        args.putString("category", (String) store.visibleTabs.get(position)[0]);
        args.putBoolean("bag", store instanceof My_Bag_Activity);
        StoreTabFragment fragment = new StoreTabFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
