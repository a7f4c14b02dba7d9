/*
 * Fills three home pagers from one slider reply and turns each one on a timer. start must come
 * before bind, since bind ignores replies until running is set. Each bind cancels every pending
 * turn on the shared main-thread handler, sets new adapters and schedules fresh runnables that
 * repost themselves. The banner pager reads the shared banners list, and the other two show
 * formatted text lines.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.calbetro.probasilive.network.model.SliderModels;

import java.util.ArrayList;
import java.util.List;

/**
 * The home carousels: banners (HomeBannerAdapter), agencies and top users, each on its own pager (a
 * missing pager is null). Each section turns to its next page every intervalSec seconds while running.
 */
public final class BannerSliderController {
    public final ViewPager2[] pagers;
    public final Context context;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean running;
    /** The banner section's items, shown by HomeBannerAdapter. */
    public final List<SliderModels.Banner> banners = new ArrayList<>();

    public BannerSliderController(ViewPager2 bannerPager, ViewPager2 agencyPager, ViewPager2 topUserPager) {
        pagers = new ViewPager2[]{bannerPager, agencyPager, topUserPager};
        Context ctx = null;
        // The context comes from the first non-null pager, so it stays null only when all three
        // are null.
        for (ViewPager2 p : pagers) if (ctx == null && p != null) ctx = p.getContext();
        context = ctx;
    }

    public void start() {
        running = true;
    }

    /** Binds each section of the reply to its pager; a disabled or empty section hides it. */
    public void bind(SliderModels.Response r) {
        if (!running) return;
        // Drops the previous reply's runnables; without this each new reply would add another
        // timer per section and pages would turn ever faster.
        handler.removeCallbacksAndMessages(null);
        banners.clear();
        if (r.banners != null && r.banners.enabled && r.banners.items != null) banners.addAll(r.banners.items);
        // Each text line is rank, a dot, the name, two spaces and the amount; rank 2, name X and
        // 500 diamonds give "2. X  500".
        List<String> agencies = new ArrayList<>(), users = new ArrayList<>();
        if (r.agencies != null && r.agencies.enabled && r.agencies.items != null)
            for (SliderModels.Agency a : r.agencies.items) agencies.add(a.rank + ". " + a.name + "  " + a.shownAmount());
        if (r.topUsers != null && r.topUsers.enabled && r.topUsers.items != null)
            for (SliderModels.TopUser u : r.topUsers.items) users.add(u.rank + ". " + u.name + "  " + u.diamonds);
        bind(0, banners, r.banners != null ? r.banners.intervalSec : 0);
        bind(1, agencies, r.agencies != null ? r.agencies.intervalSec : 0);
        bind(2, users, r.topUsers != null ? r.topUsers.intervalSec : 0);
    }

    /** Glide can't load into a view whose activity is finishing or gone. */
    public static boolean canLoadImage(ImageView view) {
        Context ctx = view.getContext();
        // Only an activity context is checked; any other context counts as loadable.
        return !(ctx instanceof Activity) || !((Activity) ctx).isFinishing() && !((Activity) ctx).isDestroyed();
    }

    public void bind(int section, List<?> lines, int intervalSec) {
        ViewPager2 pager = pagers[section];
        if (pager == null) return;
        pager.setVisibility(lines.isEmpty() ? ViewPager2.GONE : ViewPager2.VISIBLE);
        pager.setAdapter(section == 0 ? new HomeBannerAdapter(this) : new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView line = new TextView(parent.getContext());
                line.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return new RecyclerView.ViewHolder(line) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText((String) lines.get(position));
            }

            @Override
            public int getItemCount() {
                return lines.size();
            }
        });
        // Turning needs at least two pages and a positive interval, so a single page or an
        // interval of 0 never moves.
        if (lines.size() < 2 || intervalSec <= 0) return;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Once running is false the chain ends, because nothing reposts.
                if (!running) return;
                // Wraps to the first page after the last: with 3 pages at index 2 the next is (2 +
                // 1) % 3 = 0. An interval of 5 reposts every 5000 ms.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % lines.size(), true);
                handler.postDelayed(this, intervalSec * 1000L);
            }
        }, intervalSec * 1000L);
    }
}
