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
            case 0:
            case 10:
            case 16:
            case 21:
            case 24:
            case 26:
            case 29:
                // The back arrow of Admin_Detail_Activity (0), Item_Store_Activity (and My_Bag_Activity),
                // Diamond_History_Activity (10), MonitorBlockListActivity (21), My_Level_Activity (24),
                // Platform_policy_Activity (29) and PK_Battles_Activity's top image (26).
                ((android.app.Activity) target).finish();
                return;
            case 1:
            case 18:
                // Admin_List_Activity's search button (1) and a tab of the live room's music sheet (18):
                // the task searches or shows that tab.
                ((Runnable) target).run();
                return;
            case 13:
                // The minimized voice room bubble's close: the room it stands for (the manager's
                // listener, set by the room) is left for good, which takes the bubble down.
                ((ActivityHolder) ((FloatingRoomManager) target).listener).activity.leaveRoom();
                return;
            case 15: {
                // A home banner opens its link in the app's browser; a banner without one does nothing.
                com.calbetro.probasilive.network.model.SliderModels.Banner banner =
                        (com.calbetro.probasilive.network.model.SliderModels.Banner) target;
                if (banner.link == null || banner.link.trim().isEmpty()) return;
                v.getContext().startActivity(new android.content.Intent(v.getContext(), com.calbetro.probasilive.activity.WebView_Activity.class)
                        .putExtra("direct_url", banner.link).putExtra("title", banner.name));
                return;
            }
            case 25:
                // A friend request or acceptance row opens my friends list, which links to the requests.
                com.calbetro.probasilive.activity.PeopleActivity.launch(2, v.getContext(), null);
                return;
            default:
        }
    }
}
