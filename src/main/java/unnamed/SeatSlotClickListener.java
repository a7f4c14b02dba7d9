/*
 * Click listener that holds a voice room activity, a slot index and a fixed set of views. On each
 * click it forwards all of them to the activity's bindVipTier with the flag true. The views are
 * set once in final fields, so every click reuses the same references. The ten seat layouts and
 * ten seat icons are passed in order 1 to 10.
 */
package unnamed;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calbetro.probasilive.activity.Voice_room_Activity;

public final class SeatSlotClickListener implements View.OnClickListener {
    public final Voice_room_Activity activity;
    /**
     * Passed unchanged as bindVipTier's first argument; the listener applies no range check.
     */
    public final int slotIndex;
    /**
     * The container, scroll view, icon, three texts and divider are forwarded in this order after
     * the true flag. The order must match bindVipTier's parameter list.
     */
    public final LinearLayout container;
    public final HorizontalScrollView scrollView;
    public final ImageView icon;
    public final TextView primaryText;
    public final TextView secondaryText;
    public final TextView countText;
    public final View divider;
    /**
     * Seat layouts 1 to 10 follow the divider in the call. Reordering these fields or the
     * constructor parameters changes which slot bindVipTier receives at each position.
     */
    public final LinearLayout seatSlot1;
    public final LinearLayout seatSlot2;
    public final LinearLayout seatSlot3;
    public final LinearLayout seatSlot4;
    public final LinearLayout seatSlot5;
    public final LinearLayout seatSlot6;
    public final LinearLayout seatSlot7;
    public final LinearLayout seatSlot8;
    public final LinearLayout seatSlot9;
    public final LinearLayout seatSlot10;
    /**
     * Seat icons follow the ten layouts, in the same 1 to 10 order.
     */
    public final ImageView seatIcon1;
    public final ImageView seatIcon2;
    public final ImageView seatIcon3;
    public final ImageView seatIcon4;
    public final ImageView seatIcon5;
    public final ImageView seatIcon6;
    public final ImageView seatIcon7;
    public final ImageView seatIcon8;
    public final ImageView seatIcon9;
    public final ImageView seatIcon10;

    /**
     * No argument is null-checked here, so a null view passes through to bindVipTier on click.
     */
    public SeatSlotClickListener(Voice_room_Activity activity, int slotIndex, LinearLayout container, HorizontalScrollView scrollView, ImageView icon, TextView primaryText, TextView secondaryText, TextView countText, View divider, LinearLayout seatSlot1, LinearLayout seatSlot2, LinearLayout seatSlot3, LinearLayout seatSlot4, LinearLayout seatSlot5, LinearLayout seatSlot6, LinearLayout seatSlot7, LinearLayout seatSlot8, LinearLayout seatSlot9, LinearLayout seatSlot10, ImageView seatIcon1, ImageView seatIcon2, ImageView seatIcon3, ImageView seatIcon4, ImageView seatIcon5, ImageView seatIcon6, ImageView seatIcon7, ImageView seatIcon8, ImageView seatIcon9, ImageView seatIcon10) {
        this.activity = activity;
        this.slotIndex = slotIndex;
        this.container = container;
        this.scrollView = scrollView;
        this.icon = icon;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.countText = countText;
        this.divider = divider;
        this.seatSlot1 = seatSlot1;
        this.seatSlot2 = seatSlot2;
        this.seatSlot3 = seatSlot3;
        this.seatSlot4 = seatSlot4;
        this.seatSlot5 = seatSlot5;
        this.seatSlot6 = seatSlot6;
        this.seatSlot7 = seatSlot7;
        this.seatSlot8 = seatSlot8;
        this.seatSlot9 = seatSlot9;
        this.seatSlot10 = seatSlot10;
        this.seatIcon1 = seatIcon1;
        this.seatIcon2 = seatIcon2;
        this.seatIcon3 = seatIcon3;
        this.seatIcon4 = seatIcon4;
        this.seatIcon5 = seatIcon5;
        this.seatIcon6 = seatIcon6;
        this.seatIcon7 = seatIcon7;
        this.seatIcon8 = seatIcon8;
        this.seatIcon9 = seatIcon9;
        this.seatIcon10 = seatIcon10;
    }

    @Override
    public final void onClick(View v) {
        // The clicked view v is ignored; every click sends the same captured arguments, with true
        // as the second argument.
        this.activity.bindVipTier(slotIndex, true, this.container, this.scrollView, this.icon, this.primaryText, this.secondaryText, this.countText, this.divider, this.seatSlot1, this.seatSlot2, this.seatSlot3, this.seatSlot4, this.seatSlot5, this.seatSlot6, this.seatSlot7, this.seatSlot8, this.seatSlot9, this.seatSlot10, this.seatIcon1, this.seatIcon2, this.seatIcon3, this.seatIcon4, this.seatIcon5, this.seatIcon6, this.seatIcon7, this.seatIcon8, this.seatIcon9, this.seatIcon10);
    }
}
