/*
 * Click handler for one emoji category tab. It records this tab as selected in an array shared
 * with the other tabs, restyles every tab in the container, then asks the voice room activity to
 * load that category's emojis into the given list, progress bar, empty view and shimmer layout.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.activity.Voice_room_Activity;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class EmojiTabClickListener implements View.OnClickListener {
   public final EmojiCategoryCallback activityHolder;
   /**
    * One-element array, so all tab listeners built with the same array can read and change the
    * same selection.
    */
   public final int[] selectedTab;
   public final int tabIndex;
   public final MultiTypeAdapter2 tracker;
   public final View emptyView;
   public final LinearLayout tabContainer;
   public final RecyclerView recyclerView;
   public final String title;
   public final ProgressBar progressBar;
   public final ShimmerFrameLayout shimmerLayout;

   public EmojiTabClickListener(EmojiCategoryCallback activityHolder, int[] selectedTab, int tabIndex, LinearLayout tabContainer, String title, MultiTypeAdapter2 tracker, ProgressBar progressBar, View emptyView, RecyclerView recyclerView, ShimmerFrameLayout shimmerLayout) {
      this.activityHolder = activityHolder;
      this.selectedTab = selectedTab;
      this.tabIndex = tabIndex;
      this.tabContainer = tabContainer;
      this.title = title;
      this.tracker = tracker;
      this.progressBar = progressBar;
      this.emptyView = emptyView;
      this.recyclerView = recyclerView;
      this.shimmerLayout = shimmerLayout;
   }

   @Override
   public final void onClick(View view) {
      int[] selectedTab = this.selectedTab;
      int tabIndex = this.tabIndex;
      selectedTab[0] = tabIndex;

      // highlight the chosen tab, dim the others
      for (int i = 0; i < this.tabContainer.getChildCount(); i++) {
         View child = this.tabContainer.getChildAt(i);
         // Each child is expected to contain both the name and indicator views; if either is
         // missing, the next lines throw NullPointerException.
         TextView name = (TextView) child.findViewById(ViewIds.emojiTabName);
         View indicator = child.findViewById(ViewIds.emojiTabIndicator);
         // The selected tab gets white text and the others get a fixed dimmer color. The indicator
         // is INVISIBLE rather than GONE, so the tab layout does not shift.
         name.setTextColor(i == tabIndex ? Color.WHITE : -5592406);
         indicator.setVisibility(i == tabIndex ? View.VISIBLE : View.INVISIBLE);
      }

      Voice_room_Activity activity = this.activityHolder.activity;
      // The title string picks which category the activity loads.
      activity.loadEmojis(this.title, this.tracker, this.progressBar, this.emptyView, this.recyclerView, this.shimmerLayout);
   }
}
