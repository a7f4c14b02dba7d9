/*
 * Builds a tab strip for a ViewPager2 when run. It installs an IndicatorAdapter over the pages and
 * icons, then creates one tab per icon, each a vertical LinearLayout holding an icon and a hidden
 * underline. The icon and underline views are appended to the two caller-supplied lists in tab
 * order, and a TierPageChangeListener uses them with the container and scroll view to follow page
 * changes. Finally it selects the initial page, highlights its tab and posts a scroll to it.
 */
package unnamed;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.calbetro.probasilive.activity.Voice_room_Activity;

import java.util.ArrayList;
import java.util.List;

public final class IndicatorDotsBuilder implements Runnable {
    public final ViewPager2 pager;
    public final List pages;
    public final int[] icons;
    public final LinearLayout tabContainer;
    public final ArrayList iconViews;
    public final ArrayList underlineViews;
    public final HorizontalScrollView scrollView;
    /**
     * Kept as a byte, so the constructor's int is truncated: 130 becomes -126, which run then
     * resets to 0.
     */
    public final byte initialPosition;
    public final IndicatorHost host;

    public IndicatorDotsBuilder(IndicatorHost indicatorHost, ViewPager2 indicatorContainer, List totalPages, int[] indicatorContainer2, LinearLayout indicatorActive, ArrayList rawAdapter, ArrayList indicatorInactive, HorizontalScrollView safeCurrentPosition, int i) {
        this.host = indicatorHost;
        this.pager = indicatorContainer;
        this.pages = totalPages;
        this.icons = indicatorContainer2;
        this.tabContainer = indicatorActive;
        this.iconViews = rawAdapter;
        this.underlineViews = indicatorInactive;
        this.scrollView = safeCurrentPosition;
        this.initialPosition = (byte) i;
    }

    @Override
    public final void run() {
        IndicatorHost indicatorHost = this.host;
        ViewPager2 indicatorContainer = this.pager;
        List totalPages = this.pages;
        int[] indicatorActive = this.icons;
        LinearLayout rawAdapter = this.tabContainer;
        ArrayList indicatorInactive = this.iconViews;
        ArrayList safeCurrentPosition = this.underlineViews;
        HorizontalScrollView viewPager = this.scrollView;
        int currentPosition = this.initialPosition;
        Voice_room_Activity activity = indicatorHost.activity;
        // The adapter pairs the pages list with the icon array, but the number of tabs below
        // follows icons.length.
        IndicatorAdapter indicatorAdapter = new IndicatorAdapter(activity, totalPages, indicatorActive);
        ViewPager2 indicatorContainer2 = indicatorContainer;
        indicatorContainer2.setAdapter(indicatorAdapter);
        LinearLayout indicatorActive2 = rawAdapter;
        // Any previous tabs are removed before the row is rebuilt.
        indicatorActive2.removeAllViews();
        indicatorActive2.setPadding(activity.dpToPx(16), 0, activity.dpToPx(16), 0);
        // Fixed pixel sizes: a 38dp icon square, a 12dp gap between tabs and a 2dp underline
        // height.
        int scale = activity.dpToPx(38);
        int dpToPx = activity.dpToPx(12);
        int dpToPx2 = activity.dpToPx(2);
        for (int i2 = 0; i2 < indicatorActive.length; i2++) {
            LinearLayout linearLayout = new LinearLayout(activity);
            ViewGroup.MarginLayoutParams ll = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Only tabs after the first get the 12dp start margin, so the first tab sits directly
            // at the container's 16dp padding.
            if (i2 > 0) {
                ll.setMarginStart(dpToPx);
            }
            linearLayout.setLayoutParams(ll);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
            linearLayout.setPadding(activity.dpToPx(4), activity.dpToPx(4), activity.dpToPx(4), 0);
            ImageView imageView = new ImageView(activity);
            imageView.setLayoutParams(new LinearLayout.LayoutParams(scale, scale));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setImageResource(indicatorActive[i2]);
            imageView.setAlpha(1.0f);
            // Every tab starts with the transparent circle; the selected tab is switched to the
            // gold border further down.
            imageView.setBackgroundResource(DrawableIds.svip_circle_transparent);
            int scale2 = activity.dpToPx(2);
            imageView.setPadding(scale2, scale2, scale2, scale2);
            View view = new View(activity);
            LinearLayout.LayoutParams underlineParams = new LinearLayout.LayoutParams(activity.dpToPx(12), dpToPx2);
            underlineParams.topMargin = activity.dpToPx(6);
            view.setLayoutParams(underlineParams);
            view.setBackgroundColor(Color.parseColor("#FEFBB7"));
            // INVISIBLE, unlike GONE, keeps the underline's space, so showing it later does not
            // change the tab's height.
            view.setVisibility(View.INVISIBLE);
            linearLayout.addView(imageView);
            linearLayout.addView(view);
            // Index i in both lists belongs to tab i; the page-change listener receives both
            // lists.
            indicatorInactive.add(imageView);
            safeCurrentPosition.add(view);
            // A tap passes this tab's index and the pager to TierClickListener.
            linearLayout.setOnClickListener(new TierClickListener(indicatorContainer2, i2, (byte) 3));
            indicatorActive2.addView(linearLayout);
        }
        indicatorContainer2.registerOnPageChangeCallback(new TierPageChangeListener(indicatorInactive, safeCurrentPosition, indicatorActive2, viewPager, (byte) 1));
        // An out-of-range start falls back to 0; for example, position 5 with 4 icons selects the
        // first tab.
        if (currentPosition < 0 || currentPosition >= indicatorActive.length) {
            currentPosition = 0;
        }
        // Passing false jumps to the page without a smooth-scroll animation.
        indicatorContainer2.setCurrentItem(currentPosition, false);
        // The start tab is highlighted directly here, with a gold border and a visible underline.
        if (currentPosition < indicatorInactive.size()) {
            ((ImageView) indicatorInactive.get(currentPosition)).setBackgroundResource(DrawableIds.svip_circle_gold_border);
            ((View) safeCurrentPosition.get(currentPosition)).setVisibility(View.VISIBLE);
            // Posted to the scroll view's queue, so it runs after this method has added all the
            // tabs.
            viewPager.post(new ScrollToTierRunnable(indicatorActive2, currentPosition, viewPager, (byte) 3));
        }
    }
}
