package unnamed;

import android.view.View;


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
            case 10:
            case 16:
            case 29:
                // The back arrow of Item_Store_Activity (and My_Bag_Activity), Diamond_History_Activity (10)
                // and Platform_policy_Activity (29).
                ((android.app.Activity) target).finish();
                return;
            case 18:
                // A tab of the live room's music sheet: the task shows that tab.
                ((Runnable) target).run();
                return;
            // Kind 25 (a friend request or acceptance row opens my friends list, which links to the
            // requests: PeopleActivity.launch(2, v.getContext(), null)) joins with PeopleActivity.
            default:
        }
    }
}
