package unnamed;

import android.graphics.Color;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;

/**
 * Kind 0: the VIP tier pager's tab row follows the page: the selected tab gets a white label and
 * indicator, the others a half-white label and an invisible indicator, and the row scrolls to it.
 * Kind 1: the SVIP privilege sheet's icon row does the same with a gold ring round the selected icon.
 */
public final class TierPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final ArrayList labels;
    public final ArrayList indicators;
    public final LinearLayout tabs;
    public final HorizontalScrollView scroll;
    public final byte kind;

    public TierPageChangeListener(ArrayList labels, ArrayList indicators, LinearLayout tabs, HorizontalScrollView scroll, byte kind) {
        this.labels = labels;
        this.indicators = indicators;
        this.tabs = tabs;
        this.scroll = scroll;
        this.kind = kind;
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < labels.size(); i++) {
            boolean selected = i == position;
            if (kind == 1) {
                ((ImageView) labels.get(i)).setBackgroundResource(selected ? DrawableIds.svip_circle_gold_border : DrawableIds.svip_circle_transparent);
                ((View) indicators.get(i)).setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
                continue;
            }
            ((TextView) labels.get(i)).setTextColor(selected ? Color.WHITE : Color.parseColor("#80FFFFFF"));
            View indicator = (View) indicators.get(i);
            if (selected) indicator.setBackgroundColor(Color.WHITE);
            indicator.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        }
        if (scroll != null && tabs.getChildAt(position) != null) {
            scroll.post(new ScrollToTierRunnable(tabs, position, scroll, kind == 1 ? (byte) 3 : (byte) 0));
        }
    }
}
