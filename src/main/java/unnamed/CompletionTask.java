package unnamed;

import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.calbetro.probasilive.activity.Block_List_Activity;
import com.calbetro.probasilive.activity.Voice_room_Activity;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A join point of two requests, each of which runs this when it ends. The SVIP sheet (the user's
 * SVIP, all SVIP tiers): the second run fills the tier pager and its tabs on the UI thread
 * (ActivityUiUpdateTask's tier mode). Kind 4, the block list's unblock (FieldSink kind 5): once
 * every request has ended, the row goes and the list and its count are redrawn.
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
    public final byte kind;
    public final Block_List_Activity blockList;
    public final int[] remaining;
    public final BlockedUserItem item;

    public CompletionTask(Block_List_Activity blockList, int[] remaining, BlockedUserItem item, byte kind) {
        this(null, null, null, null, null, null, null, null, null, null, kind, blockList, remaining, item);
    }

    public CompletionTask(Voice_room_Activity activity, AtomicInteger pending, ShimmerFrameLayout shimmer, List[] tiers, ViewPager2 pager, LinearLayout tabs, ArrayList labels, ArrayList indicators, int[] mySvipId, HorizontalScrollView tabScroll) {
        this(activity, pending, shimmer, tiers, pager, tabs, labels, indicators, mySvipId, tabScroll, (byte) 0, null, null, null);
    }

    private CompletionTask(Voice_room_Activity activity, AtomicInteger pending, ShimmerFrameLayout shimmer, List[] tiers, ViewPager2 pager, LinearLayout tabs, ArrayList labels, ArrayList indicators, int[] mySvipId, HorizontalScrollView tabScroll,
            byte kind, Block_List_Activity blockList, int[] remaining, BlockedUserItem item) {
        this.kind = kind;
        this.blockList = blockList;
        this.remaining = remaining;
        this.item = item;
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
        if (kind == 4) {
            if (--remaining[0] > 0) return;
            blockList.dirty = false;
            if (blockList.isFinishing()) return;
            blockList.blockedEntries.remove(item);
            blockList.applyResponse(null, true);
            return;
        }
        if (pending.incrementAndGet() < 2 || activity.isFinishing()) return;
        activity.runOnUiThread(new ActivityUiUpdateTask(activity, shimmer, tiers, pager, tabs, labels, indicators, mySvipId, tabScroll));
    }
}
