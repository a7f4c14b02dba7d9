package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * Back and close clicks of several screens; kind tells them apart and target is the screen it
 * closes. Kind 3: the back arrow of a StoreItemsActivity.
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
                ((Activity) target).finish();
                return;
            default:
        }
    }
}
