package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.calbetro.probasilive.network.model.ApiModels;

/**
 * Back and close clicks of several screens; kind tells them apart and target is the screen it
 * closes. Kind 3: the back arrow of a StoreItemsActivity; kind 5: a supporter row.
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
            case 5:
                // A supporter row (SupporterRowBinder) opens that supporter's profile.
                v.getContext().startActivity(new Intent().setClassName(v.getContext(), SearchSheet.PUBLIC_PROFILE_ACTIVITY)
                        .putExtra("user_id", ((ApiModels.SupporterRow) target).id));
                return;
            default:
        }
    }
}
