package unnamed;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Keeps a pager inside a sheet swipeable: while a finger is on the pager's pages, the parents may
 * not take the gesture over. The touch itself is left to the pager.
 */
public final class PagerTouchListener implements View.OnTouchListener {
    public final RecyclerView pages;
    public final ViewPager2 pager;

    public PagerTouchListener(RecyclerView pages, ViewPager2 pager) {
        this.pages = pages;
        this.pager = pager;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int action = event.getActionMasked();
        if (pager.getParent() != null) {
            pager.getParent().requestDisallowInterceptTouchEvent(action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE);
        }
        return false;
    }
}
