/*
 * Seeds one friend-request notification for a freshly signed-in user, opens the notifications
 * screen and waits until its adapter holds that one row. The list gets no layout pass and so has
 * no child views, which is why the test creates and binds the row for position 0 by hand. It then
 * clicks the row and checks the intent the activity recorded as started: PeopleActivity with tab
 * 2.
 */
package com.calbetro.probasilive.main;

import static com.calbetro.probasilive.Await.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.R;
import com.calbetro.probasilive.activity.Notifications_Activity;
import com.calbetro.probasilive.activity.PeopleActivity;
import com.calbetro.probasilive.network.TokenStore;

import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.api.ApiServer;
import stubs.api.Store;

/** A friend request notification leads to my friends, whose list links to the requests. */
@RunWith(RobolectricTestRunner.class)
public class FriendRequestNotificationTest {
    static ApiServer server;
    final Context ctx = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() {
        server = ApiServer.start(Integer.getInteger("api.port", 18089));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void aFriendRequestNotificationOpensMyFriends() {
        Store.User me = server.store().createUser("google", "u" + System.nanoTime(), null, "Ana");
        Map<String, Object> t = server.store().issueTokens(me);
        // Saving the issued tokens signs the app in as this user, so the notification list fetched
        // next is this user's.
        TokenStore.get(ctx).save((String) t.get("accessToken"), (String) t.get("refreshToken"), me.shortId);
        server.store().notify(me, "FRIEND_REQUEST", "Friend request", "Bo wants to be friends");
        Notifications_Activity activity = Robolectric.setupActivity(Notifications_Activity.class);
        waitFor(() -> activity.notifAdapter.getItemCount() == 1);
        // The row is built with the list as parent and with position 0's view type, so it matches
        // the kind of row the adapter would lay out there.
        RecyclerView.ViewHolder row = activity.notifAdapter.createViewHolder(
                activity.findViewById(R.id.notifListId), activity.notifAdapter.getItemViewType(0));
        activity.notifAdapter.bindViewHolder(row, 0);
        row.itemView.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(PeopleActivity.class.getName(), opened.getComponent().getClassName());
        // The default of -1 makes a missing extra fail instead of passing by chance.
        assertEquals(2, opened.getIntExtra("tab", -1));
    }
}
