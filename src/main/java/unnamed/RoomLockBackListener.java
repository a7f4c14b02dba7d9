package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.calbetro.probasilive.activity.Public_Profile_Activity;
import com.calbetro.probasilive.network.model.ApiModels;

/**
 * Back and close clicks of several screens; kind tells them apart and target is the screen it
 * closes. Kind 2: the room lock sheet's back arrow; kind 3: the back arrow of a StoreItemsActivity;
 * kind 5: a supporter row; kind 10: the voice room VIP sheet's back arrow. Kinds 4 (the room lock
 * page's Buy), 9 (the live views sheet's join button) and 11 (the voice room music sheet's playlist
 * tab) run their screen's action.
 */
public final class RoomLockBackListener implements View.OnClickListener {
    public final Object target;
    public final byte kind;

    public RoomLockBackListener(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 3:
            case 13: // the seller's recharge history
                ((Activity) target).finish();
                return;
            case 4:
            case 9:
            case 11:
                ((Runnable) target).run();
                return;
            case 10:
                ((Dialog) target).dismiss();
                return;
            case 2:
                ((ChatOptionsDialog) target).sheet.dismiss();
                return;
            case 5:
                // A supporter row (SupporterRowBinder) opens that supporter's profile.
                v.getContext().startActivity(new Intent(v.getContext(), Public_Profile_Activity.class)
                        .putExtra("user_id", ((ApiModels.SupporterRow) target).id));
                return;
            default:
        }
    }
}
