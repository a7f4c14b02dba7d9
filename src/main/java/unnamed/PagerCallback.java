package unnamed;

import androidx.viewpager2.widget.ViewPager2;

import com.calbetro.probasilive.activity.Top_Supporter_Activity;

/**
 * Page changes of several pagers; kind tells them apart and target is the screen whose tab follows
 * the page. Kind 9: Top_Supporter_Activity's period pages. Kind 0: the voice room audience sheet
 * (AudienceListFragment selects the page's tab).
 */
public final class PagerCallback extends ViewPager2.OnPageChangeCallback {
    public final Object target;
    public final byte kind;

    public PagerCallback(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onPageSelected(int position) {
        switch (kind) {
            case 9:
                ((Top_Supporter_Activity) target).selectTab(position);
                return;
            case 0:
                ((java.util.function.IntConsumer) target).accept(position);
                return;
            default:
        }
    }
}
