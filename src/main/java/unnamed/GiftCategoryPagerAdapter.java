/*
 * ViewPager2 adapter whose page count and page contents are read live from the activity's
 * rewardQueue. Each page is a GiftPopularFragment built with its category's id and name as
 * arguments.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.calbetro.probasilive.activity.Voice_room_Activity;
import com.calbetro.probasilive.model.GiftCategory;

/**
 * The voice room gift sheet's pages (kind 2): one gift grid (GiftPopularFragment) for each category
 * the room holds in rewardQueue, in the tabs' order.
 */
public final class GiftCategoryPagerAdapter extends FragmentStateAdapter {
    public final Voice_room_Activity activity;
    public final byte kind;

    public GiftCategoryPagerAdapter(FragmentActivity host, Voice_room_Activity activity, byte kind) {
        super(host);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Fragment createFragment(int position) {
        // The position indexes rewardQueue directly, so the page order follows the list's order;
        // each entry is read as a GiftCategory.
        GiftCategory category = (GiftCategory) activity.rewardQueue.get(position);
        GiftPopularFragment fragment = new GiftPopularFragment();
        // The category is passed as arguments rather than constructor parameters, so a fragment
        // that FragmentStateAdapter recreates from saved state still carries its category.
        Bundle args = new Bundle();
        args.putInt("category_id", category.getId());
        args.putString("category_name", category.getName());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final int getItemCount() {
        return activity.rewardQueue.size();
    }
}
