/*
 * Holds drag-tracking state for a ViewPager2: the pager, its PageScrollTracker callback and its
 * inner RecyclerView. It also has mutable velocity, start position, slop, down-time and pointer
 * fields, which start at zero or null here.
 */
package unnamed;

import android.view.VelocityTracker;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public final class ViewPager2DragTracker {
    public VelocityTracker velocityTracker;
    public float initialMotionX;
    public int touchSlop;
    public long downTime;
    public int activePointerId;
    public final ViewPager2 viewPager;
    public final PageScrollTracker callback;
    public final RecyclerView recyclerView;

    public ViewPager2DragTracker(ViewPager2 viewPager, PageScrollTracker callback, PagerRecyclerView recyclerView) {
        this.viewPager = viewPager;
        this.callback = callback;
        this.recyclerView = recyclerView;
    }
}
