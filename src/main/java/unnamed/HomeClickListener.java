/*
 * Opens one of three screens from the rooms tab's header, chosen by kind.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.calbetro.probasilive.activity.News_Feed_Activity;
import com.calbetro.probasilive.activity.Notifications_Activity;
import com.calbetro.probasilive.activity.Top_gifters_Activity;

/** The rooms tab's header buttons: kind 0 notifications, 1 the posts (news feed), 2 the top gifters. */
public final class HomeClickListener implements View.OnClickListener {
    public final HomeRoomsFragment fragment;
    public final byte kind;

    public HomeClickListener(HomeRoomsFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // Any kind other than 0 or 1 opens the top gifters screen, so kind 2 and kind 5 act alike.
        // requireContext needs the fragment to be attached.
        Class<?> screen = kind == 0 ? Notifications_Activity.class : kind == 1 ? News_Feed_Activity.class : Top_gifters_Activity.class;
        fragment.startActivity(new Intent(fragment.requireContext(), screen));
    }
}
