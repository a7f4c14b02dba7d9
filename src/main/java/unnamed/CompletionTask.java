package unnamed;

import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.calbetro.probasilive.activity.Voice_room_Activity;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The SVIP sheet's join point: its two requests (the user's SVIP, all SVIP tiers) each run this
 * when they end; the second run fills the tier pager and its tabs on the UI thread
 * (ActivityUiUpdateTask's tier mode).
 */
public final class CompletionTask implements Runnable {
    public final Voice_room_Activity activity;
    public final AtomicInteger pending;
    public final ShimmerFrameLayout shimmer;
    public final List[] tiers;
    public final ViewPager2 pager;
    public final LinearLayout tabs;
    public final ArrayList labels;
    public final ArrayList indicators;
    public final int[] mySvipId;
    public final HorizontalScrollView tabScroll;

    public CompletionTask(Voice_room_Activity activity, AtomicInteger pending, ShimmerFrameLayout shimmer, List[] tiers, ViewPager2 pager, LinearLayout tabs, ArrayList labels, ArrayList indicators, int[] mySvipId, HorizontalScrollView tabScroll) {
        this.activity = activity;
        this.pending = pending;
        this.shimmer = shimmer;
        this.tiers = tiers;
        this.pager = pager;
        this.tabs = tabs;
        this.labels = labels;
        this.indicators = indicators;
        this.mySvipId = mySvipId;
        this.tabScroll = tabScroll;
    }

    @Override
    public void run() {
        if (pending.incrementAndGet() < 2 || activity.isFinishing()) return;
        activity.runOnUiThread(new ActivityUiUpdateTask(activity, shimmer, tiers, pager, tabs, labels, indicators, mySvipId, tabScroll));
    }
}
