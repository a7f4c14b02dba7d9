package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/** The voice room's audience sheet: page 0 the audience, page 1 the contribution ranking (the tabs' order). */
public final class AudienceContributionPagerAdapter extends FragmentStateAdapter {

    public AudienceContributionPagerAdapter(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public final Fragment createFragment(int position) {
        return position == 0 ? new AudienceListFragment() : new ContributionListFragment();
    }

    @Override
    public final int getItemCount() {
        return 2;
    }
}
