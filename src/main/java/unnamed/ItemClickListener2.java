package unnamed;

import android.view.View;

import com.calbetro.probasilive.activity.PeopleActivity;

/**
 * Click handler shared by several screens; kind tells them apart and target is the screen or
 * adapter it acts for.
 */
public final class ItemClickListener2 implements View.OnClickListener {
    public final Object target;
    public final byte kind;

    public ItemClickListener2(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 16:
                // The back arrow of Item_Store_Activity (and My_Bag_Activity).
                ((android.app.Activity) target).finish();
                return;
            case 25:
                // A friend request or acceptance row opens my friends list, which links to the requests.
                PeopleActivity.launch(2, v.getContext(), null);
                return;
            default:
        }
    }
}
