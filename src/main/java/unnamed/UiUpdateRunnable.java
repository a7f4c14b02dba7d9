/*
 * UI work for three screens, chosen by the constructor that built it: kind 0 binds a car game
 * preview, kind 1 builds the emoji category tab strip, and kind 2 fills the SVIP status panel.
 * Every constructor stores its arguments in the same nine generic fields, and run casts them back
 * by position. So a field's name does not describe what it holds, and any change to a constructor
 * must be matched in run.
 */
package unnamed;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.activity.Voice_room_Activity;
import com.calbetro.probasilive.games.car.CarGameBottomSheetDialogFragment;
import com.calbetro.probasilive.network.room.model.EmojiCategory;
import com.calbetro.probasilive.network.room.model.MySvipResponse;
import com.calbetro.probasilive.network.room.model.SvipTierModel;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.opensource.svgaplayer.SVGAImageView;

import java.util.ArrayList;

public final class UiUpdateRunnable implements Runnable {
    /**
     * Picks the branch in run: 0 for the car preview, 1 for the emoji tabs, any other value for
     * the SVIP panel.
     */
    public final byte kind;
    public final Object context;
    public final Object items;
    public final Object extra;
    public final View container;
    public final View firstView;
    public final View secondView;
    public final View recyclerView;
    public final View shimmerView;

    /**
     * Kind 0: the second TextView goes into extra and the last two ImageViews into recyclerView
     * and shimmerView, the slots run reads them back from.
     */
    public UiUpdateRunnable(CarGameBottomSheetDialogFragment carGameBottomSheetDialogFragment, ArrayList arrayList, TextView textView, ImageView imageView, ImageView imageView2, TextView textView2, ImageView imageView3, ImageView imageView4) {
        this.kind = 0;
        this.context = carGameBottomSheetDialogFragment;
        this.items = arrayList;
        this.container = textView;
        this.firstView = imageView;
        this.secondView = imageView2;
        this.extra = textView2;
        this.recyclerView = imageView3;
        this.shimmerView = imageView4;
    }

    public final void run() {
        Object obj = this.context;
        byte b = this.kind;
        View view = this.secondView;
        View view2 = this.shimmerView;
        View view3 = this.firstView;
        View view4 = this.recyclerView;
        Object obj2 = this.extra;
        Object obj3 = this.container;
        Object obj4 = this.items;

        // Each case casts the shared locals back to the types its own constructor stored.
        switch (b) {
            // Hands every stored view to the fragment in constructor order.
            case 0:
                ((CarGameBottomSheetDialogFragment) obj).bindCarPreview(
                        (ArrayList) obj4,
                        (TextView) obj3,
                        (ImageView) view3,
                        (ImageView) view,
                        (TextView) obj2,
                        (ImageView) view4,
                        (ImageView) view2
                );
                return;

            case 1:
                EmojiCategoryCallback emojiCategoryCallback = (EmojiCategoryCallback) obj;
                Voice_room_Activity voice_room_Activity = emojiCategoryCallback.activity;
                LinearLayout linearLayout = (LinearLayout) obj3;
                ArrayList arrayList = (ArrayList) obj4;
                MultiTypeAdapter2 multiTypeAdapter2 = (MultiTypeAdapter2) obj2;
                ProgressBar progressBar = (ProgressBar) view3;
                RecyclerView recyclerView = (RecyclerView) view4;
                ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) view2;

                // Old tabs are cleared first, so a rerun replaces the strip instead of adding a
                // second set.
                linearLayout.removeAllViews();
                // One-element array given to every tab's click listener, so all tabs share one
                // mutable cell. It starts at 0, matching the first tab drawn as selected.
                int[] iArr = {0};
                for (int i = 0; i < arrayList.size(); i++) {
                    EmojiCategory emojiCategory = (EmojiCategory) arrayList.get(i);
                    // Each tab is inflated with the strip as parent only for layout parameters,
                    // and is attached by the addView below.
                    View inflate = LayoutInflater.from(voice_room_Activity).inflate(ResourceIds.item_emoji_category_tab, linearLayout, false);
                    TextView textView = (TextView) inflate.findViewById(ViewIds.emojiTabName);
                    View findViewById = inflate.findViewById(ViewIds.emojiTabIndicator);
                    textView.setText(emojiCategory.getName());
                    // The category id becomes a string once and is used both by the click listener
                    // and by the first load.
                    String valueOf = String.valueOf(emojiCategory.getId());
                    inflate.setOnClickListener(new EmojiTabClickListener(emojiCategoryCallback, iArr, i, linearLayout, valueOf, multiTypeAdapter2, progressBar, view, recyclerView, shimmerFrameLayout));
                    // Only the first tab is highlighted and loads its emojis right away. An empty
                    // list makes no tabs and loads nothing.
                    if (i == 0) {
                        textView.setTextColor(Color.WHITE);
                        findViewById.setVisibility(View.VISIBLE);
                        voice_room_Activity.loadEmojis(valueOf, multiTypeAdapter2, progressBar, view, recyclerView, shimmerFrameLayout);
                    } else {
                        textView.setTextColor(-5592406);
                        // INVISIBLE keeps the indicator's space in the layout, unlike GONE.
                        findViewById.setVisibility(View.INVISIBLE);
                    }
                    linearLayout.addView(inflate);
                }
                return;

            default:
                // Kind 2. Each TextView is null-checked before text is set.
                ActivityHolder activityHolder = (ActivityHolder) obj;
                MySvipResponse mySvipResponse = (MySvipResponse) obj4;
                TextView textView2 = (TextView) obj3;
                TextView textView3 = (TextView) obj2;
                TextView textView4 = (TextView) view;
                TextView textView5 = (TextView) view4;
                ImageView imageView5 = (ImageView) view3;
                SVGAImageView sVGAImageView = (SVGAImageView) view2;
                Voice_room_Activity voice_room_Activity2 = activityHolder.activity;
                MySvipResponse.MySvipData data = mySvipResponse.getData();
                if (textView2 != null) {
                    textView2.setText(String.valueOf(data.getCurrentExp()));
                }
                SvipTierModel nextSvip = data.getNextSvip();
                // The current tier counts for the level label only when experience is above zero.
                // With 0 experience the label falls back to the next tier's level, or to empty
                // text if there is none.
                SvipTierModel currentSvip = data.getCurrentExp() > 0 ? data.getCurrentSvip() : null;
                if (textView3 != null) {
                    if (mySvipResponse.hasSvip() && currentSvip != null) {
                        textView3.setText(currentSvip.getSvipLevel());
                    } else {
                        textView3.setText(nextSvip != null ? nextSvip.getSvipLevel() : "");
                    }
                }
                if (textView4 != null) {
                    if (nextSvip != null) {
                        int expNeeded = nextSvip.getExpNeeded();
                        int validity = nextSvip.getValidity();
                        // Example: 500 needed, validity 30, level SVIP3 gives "Consume 500
                        // diamonds to unlock SVIP3", then "SVIP will be active for 30 days" on a
                        // second line. A null level reads "Next Level".
                        textView4.setText("Consume " + expNeeded + " diamonds to unlock " + (nextSvip.getSvipLevel() != null ? nextSvip.getSvipLevel() : "Next Level") + "\nSVIP will be active for " + validity + " days");
                    } else {
                        textView4.setText("You have successfully unlocked all SVIP levels!");
                    }
                }
                boolean hasSvip = mySvipResponse.hasSvip();
                // Expiry text and badge use the current tier without the experience check that the
                // label above applies.
                SvipTierModel currentSvip2 = data.getCurrentSvip();
                // Badge choice: the active tier's icon, otherwise the next tier's icon, otherwise
                // a fixed drawable in the plain ImageView with the SVGA view hidden.
                if (hasSvip && currentSvip2 != null) {
                    if (textView5 != null) {
                        textView5.setText("Expiry date: " + currentSvip2.getDaysLeft() + " Days");
                    }
                    voice_room_Activity2.loadBadge(imageView5, sVGAImageView, currentSvip2.getLevelIconGiftImage());
                    return;
                }
                if (textView5 != null) {
                    textView5.setText("Expiry date: Not SVIP");
                }
                if (nextSvip != null) {
                    voice_room_Activity2.loadBadge(imageView5, sVGAImageView, nextSvip.getLevelIconGiftImage());
                    return;
                }
                if (imageView5 != null) {
                    imageView5.setVisibility(View.VISIBLE);
                }
                if (sVGAImageView != null) {
                    sVGAImageView.setVisibility(View.GONE);
                }
                if (imageView5 != null) {
                    imageView5.setImageResource(DrawableIds.svip_special_badge_semple_image_5);
                    return;
                }
                return;
        }
    }

    /**
     * Kind 2: the four TextViews fill container, extra, secondView and recyclerView. run reads
     * them back as the experience, level, hint and expiry texts.
     */
    public UiUpdateRunnable(ActivityHolder activityHolder, MySvipResponse mySvipResponse, TextView textView, TextView textView2, TextView textView3, TextView textView4, ImageView imageView, SVGAImageView sVGAImageView) {
        this.kind = 2;
        this.context = activityHolder;
        this.items = mySvipResponse;
        this.container = textView;
        this.extra = textView2;
        this.secondView = textView3;
        this.recyclerView = textView4;
        this.firstView = imageView;
        this.shimmerView = sVGAImageView;
    }

    /**
     * Kind 1: the adapter sits in extra and the ProgressBar in firstView, matching the casts in
     * case 1.
     */
    public UiUpdateRunnable(EmojiCategoryCallback emojiCategoryCallback, LinearLayout linearLayout, ArrayList arrayList, MultiTypeAdapter2 multiTypeAdapter2, ProgressBar progressBar, View view, RecyclerView recyclerView2, ShimmerFrameLayout shimmerFrameLayout) {
        this.kind = 1;
        this.context = emojiCategoryCallback;
        this.container = linearLayout;
        this.items = arrayList;
        this.extra = multiTypeAdapter2;
        this.firstView = progressBar;
        this.secondView = view;
        this.recyclerView = recyclerView2;
        this.shimmerView = shimmerFrameLayout;

    }
}
