package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.calbetro.probasilive.R;
import com.calbetro.probasilive.network.AppConfigManager;
import com.calbetro.probasilive.widget.NoticeBar;

/**
 * The home tab: search, notifications and the leaderboard dialog on top, and one room list a
 * filter below (0 all, 1 live, 2 PK, 3 voice, 4 following). The "page" argument picks the first
 * page shown.
 */
public class HomeFragment extends Fragment {
    public static final String[] PAGES = {"ALL", "LIVE", "PK", "VOICE", "FOLLOWING"};
    public ViewPager2 pager;
    /** The config's home notice (FieldSink kind 17 sets it). */
    public NoticeBar noticeBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_home, container, false);
        root.findViewById(R.id.searchButtonId).setOnClickListener(new NavClickListener(this, (byte) 0));
        root.findViewById(R.id.notificationId).setOnClickListener(new NavClickListener(this, (byte) 1));
        root.findViewById(R.id.leaderBoardId).setOnClickListener(new NavClickListener(this, (byte) 2));
        noticeBar = root.findViewById(R.id.homeNoticeBar);
        AppConfigManager config = AppConfigManager.get(requireContext());
        config.refreshIfStale(60000L, new FieldSink(this, config, (byte) 17));
        pager = root.findViewById(R.id.viewPager);
        pager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                RoomListFragment page = new RoomListFragment();
                page.setArguments(RoomListFragment.createArgs(PAGES[position]));
                return page;
            }

            @Override
            public int getItemCount() {
                return PAGES.length;
            }
        });
        int page = getArguments() != null ? getArguments().getInt("page", 0) : 0;
        // An unknown page opens the first one.
        pager.setCurrentItem(page >= 0 && page < PAGES.length ? page : 0, false);
        return root;
    }
}
