package unnamed;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/** Kinds 0 and 3 (the SVIP privilege icons): scroll the tier tab row so that tab index sits in the middle of the visible width. */
public final class ScrollToTierRunnable implements Runnable {
    public final LinearLayout tabs;
    public final int index;
    public final HorizontalScrollView scroll;
    public final byte kind;

    public ScrollToTierRunnable(LinearLayout tabs, int index, HorizontalScrollView scroll, byte kind) {
        this.tabs = tabs;
        this.index = index;
        this.scroll = scroll;
        this.kind = kind;
    }

    @Override
    public void run() {
        View tab = tabs.getChildAt(index);
        if (tab != null) {
            scroll.smoothScrollTo(Math.max(0, tab.getLeft() - (scroll.getWidth() - tab.getWidth()) / 2), 0);
        }
    }
}
