package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.calbetro.probasilive.network.room.model.SvipListResponse;

import java.util.ArrayList;

import retrofit2.Response;

/**
 * The SVIP privilege sheet of SvipDetailView: once the tiers arrive, one tab (with its icon and an
 * indicator under it) and one SvipPrivilegeFragment page stand for each privilege; a tab opens its
 * page and the page shown marks its tab. selectedIndex is the privilege shown first.
 */
public final class IndicatorHost extends FragmentStateAdapter implements ResponseCallback<SvipListResponse> {
    public final FragmentActivity activity;
    public final ViewPager2 viewPager;
    public final int[] icons;
    public final LinearLayout tabContainer;
    public final ArrayList<TextView> tabs;
    public final ArrayList<View> indicators;
    public final HorizontalScrollView scroll;
    public final int selectedIndex;
    public ArrayList tiers = new ArrayList();

    public IndicatorHost(FragmentActivity activity, ViewPager2 viewPager, int[] icons, LinearLayout tabContainer,
                         ArrayList<TextView> tabs, ArrayList<View> indicators, HorizontalScrollView scroll, int selectedIndex) {
        super(activity);
        this.activity = activity;
        this.viewPager = viewPager;
        this.icons = icons;
        this.tabContainer = tabContainer;
        this.tabs = tabs;
        this.indicators = indicators;
        this.scroll = scroll;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public int getItemCount() { return icons.length; }

    @Override
    public Fragment createFragment(int position) {
        Bundle args = new Bundle();
        args.putInt("privilege_type", position);
        args.putSerializable("svip_list", tiers);
        SvipPrivilegeFragment page = new SvipPrivilegeFragment();
        page.setArguments(args);
        return page;
    }

    @Override
    public void onResponse(ApiCall<SvipListResponse> call, Response<SvipListResponse> response) {
        if (activity.isFinishing()) return;
        SvipListResponse body = response.body();
        if (body != null && body.getData() != null) tiers = new ArrayList(body.getData());
        tabContainer.removeAllViews();
        tabs.clear();
        indicators.clear();
        int pad = DialogUtils.dpToPx(activity, 8f);
        for (int i = 0; i < icons.length; i++) {
            LinearLayout cell = new LinearLayout(activity);
            cell.setOrientation(LinearLayout.VERTICAL);
            TextView tab = new TextView(activity);
            tab.setCompoundDrawablesRelativeWithIntrinsicBounds(0, icons[i], 0, 0);
            tab.setPadding(pad, pad, pad, pad);
            View indicator = new View(activity);
            indicator.setBackgroundColor(0xFFFFFFFF);
            cell.addView(tab);
            cell.addView(indicator, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DialogUtils.dpToPx(activity, 2f)));
            final int index = i;
            cell.setOnClickListener(v -> viewPager.setCurrentItem(index, true));
            tabContainer.addView(cell);
            tabs.add(tab);
            indicators.add(indicator);
        }
        viewPager.setAdapter(this);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < indicators.size(); i++) indicators.get(i).setVisibility(i == position ? View.VISIBLE : View.INVISIBLE);
                View cell = (View) tabs.get(position).getParent();
                scroll.smoothScrollTo(cell.getLeft(), 0);
            }
        });
        viewPager.setCurrentItem(selectedIndex, false);
    }

    @Override
    public void onFailure(ApiCall<SvipListResponse> call, Throwable t) {
        if (!activity.isFinishing()) Toast.makeText(activity, StringResources.no_internet, Toast.LENGTH_SHORT).show();
    }
}
