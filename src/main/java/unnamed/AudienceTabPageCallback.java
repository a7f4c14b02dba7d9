/*
 * Keeps the audience sheet's two tabs in step with its ViewPager2, restyling both tabs on each
 * page selection.
 */
package unnamed;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.calbetro.probasilive.activity.Voice_room_Activity;

/** Highlights the audience sheet's tab of the page shown: its label bold and white, its indicator shown. */
public final class AudienceTabPageCallback extends ViewPager2.OnPageChangeCallback {
    public final Voice_room_Activity activity;
    public final TextView audienceText;
    public final View audienceIndicator;
    public final TextView contributionText;
    public final View contributionIndicator;

    public AudienceTabPageCallback(Voice_room_Activity activity, TextView audienceText, View audienceIndicator,
                                   TextView contributionText, View contributionIndicator) {
        this.activity = activity;
        this.audienceText = audienceText;
        this.audienceIndicator = audienceIndicator;
        this.contributionText = contributionText;
        this.contributionIndicator = contributionIndicator;
    }

    @Override
    public final void onPageSelected(int position) {
        // Both tabs are restyled on every call, so the previous tab is cleared without being
        // tracked; a position other than 0 or 1 leaves both tabs unmarked.
        mark(audienceText, audienceIndicator, position == 0);
        mark(contributionText, contributionIndicator, position == 1);
    }

    /**
     * A null label or indicator is skipped; the colors are resolved through the activity from
     * ColorIds.
     */
    public final void mark(TextView label, View indicator, boolean selected) {
        if (label != null) {
            label.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
            label.setTextColor(activity.getColor(selected ? ColorIds.white : ColorIds.steel_gray));
        }
        // INVISIBLE rather than GONE keeps the indicator's space, so the tab row does not shift
        // when the selection moves.
        if (indicator != null) indicator.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
    }
}
