package unnamed;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/** A tab of a tab row; kind tells the rows apart. Kinds 0 (a store tab), 2 (a voice room tier tab) and 3 (an SVIP privilege icon) page the pager to the tab's page. */
public final class TierClickListener implements View.OnClickListener {
    public final Object target;
    public final int index;
    public final byte kind;

    public TierClickListener(Object target, int index, byte kind) {
        this.target = target;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
            case 2:
            case 3:
                // Item_Store_Activity's tab (0), a voice room tier tab (2) and an SVIP privilege icon (3) show their page.
                ((ViewPager2) target).setCurrentItem(index);
                return;
            default:
        }
    }
}
