/*
 * Watches layout passes of a view until the fragment container has a parent, then unregisters
 * itself from the container and calls f on the pager adapter with the holder.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

/**
 * Once the container has a parent, stops listening and hands the holder to
 * the pager adapter.
 */
public final class LayoutChangeDetector implements View.OnLayoutChangeListener {

    public final androidx.viewpager2.adapter.a pagerAdapter;
    public final FrameLayout container;
    public final FeedViewHolder fragmentHolder;

    public LayoutChangeDetector(
            androidx.viewpager2.adapter.a pagerAdapter,
            FrameLayout container,
            FeedViewHolder fragmentHolder) {
        this.pagerAdapter = pagerAdapter;
        this.container = container;
        this.fragmentHolder = fragmentHolder;
    }

    @Override
    public final void onLayoutChange(
            View v, int left, int top, int right, int bottom,
            int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (container.getParent() != null) {
            // Removing first makes the hand-off happen once; later layout changes no longer reach
            // this listener.
            container.removeOnLayoutChangeListener(this);
            pagerAdapter.f(fragmentHolder);
        }
    }
}
