package unnamed;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager2.widget.ViewPager2;

import com.calbetro.probasilive.activity.Voice_room_Activity;
import com.calbetro.probasilive.network.room.model.SvipListResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The SVIP privilege sheet of SvipDetailView: once the tiers arrive, one tab (with its icon and an
 * indicator under it) and one SvipPrivilegeFragment page stand for each privilege; a tab opens its
 * page and the page shown marks its tab. selectedIndex is the privilege shown first.
 */
public final class IndicatorHost implements Callback<SvipListResponse> {
    public final Voice_room_Activity activity;
    public final ViewPager2 viewPager;
    public final int[] icons;
    public final LinearLayout tabContainer;
    public final ArrayList<TextView> tabs;
    public final ArrayList<View> indicators;
    public final HorizontalScrollView scroll;
    public final int selectedIndex;
    public ArrayList tiers = new ArrayList();

    public IndicatorHost(Voice_room_Activity activity, ViewPager2 viewPager, int[] icons, LinearLayout tabContainer,
                         ArrayList<TextView> tabs, ArrayList<View> indicators, HorizontalScrollView scroll, int selectedIndex) {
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
    public void onResponse(Call<SvipListResponse> call, Response<SvipListResponse> response) {
        if (activity.isFinishing()) return;
        SvipListResponse body = response.body();
        if (body != null && body.getData() != null) tiers = new ArrayList(body.getData());
        new IndicatorDotsBuilder(this, viewPager, tiers, icons, tabContainer, tabs, indicators, scroll, selectedIndex).run();
    }

    @Override
    public void onFailure(Call<SvipListResponse> call, Throwable t) {
        if (!activity.isFinishing()) Toast.makeText(activity, StringResources.no_internet, Toast.LENGTH_SHORT).show();
    }
}
