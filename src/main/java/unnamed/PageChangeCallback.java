/*
 * ViewPager2 page callback that acts by type. Type 0 reacts to the idle scroll state and keeps the
 * pager's stored position in step with the selected page. Other types only move focus when a page
 * is selected.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

public final class PageChangeCallback extends PageCallbackBase {

    public final byte type;
    public final ViewPager2 pager;

    public PageChangeCallback(ViewPager2 pager, byte type) {
        super();
        this.type = type;
        this.pager = pager;
    }

    @Override
    public void onScrollStateChanged(int state) {
        switch (type) {
            case 0:
                // 0 is ViewPager2's idle scroll state.
                if (state == 0) {
                    pager.h();
                }
                break;
        }
    }

    @Override
    public final void onPageSelected(int position) {
        switch (type) {
            case 0:
                // Only a changed position is stored and triggers the follow-up call, so selecting
                // the same page again does nothing.
                if (pager.d != position) {
                    pager.d = position;
                    pager.L0.v();
                }
                break;
            default:
                pager.clearFocus();
                if (pager.hasFocus()) {
                    pager.y.requestFocus(2);
                }
        }
    }
}
