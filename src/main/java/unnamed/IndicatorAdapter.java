/*
 * Feeds ViewPager2 one new SvipPrivilegeFragment per position. Each page receives its position as
 * privilege_type and a copy of the tier list.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

/** The SVIP privilege sheet's pages: one SvipPrivilegeFragment for each tab icon, each given its privilege and the tiers. */
public final class IndicatorAdapter extends FragmentStateAdapter {
    public final List pages;
    public final int[] icons;

    public IndicatorAdapter(FragmentActivity activity, List pages, int[] icons) {
        super(activity);
        this.pages = pages;
        this.icons = icons;
    }

    @Override
    public int getItemCount() { return icons.length; }

    @Override
    public Fragment createFragment(int position) {
        Bundle args = new Bundle();
        args.putInt("privilege_type", position);
        // putSerializable needs a Serializable, so a new ArrayList is built for each page. It
        // holds pages as they are when that fragment is created.
        args.putSerializable("svip_list", new ArrayList(pages));
        SvipPrivilegeFragment page = new SvipPrivilegeFragment();
        page.setArguments(args);
        return page;
    }
}
