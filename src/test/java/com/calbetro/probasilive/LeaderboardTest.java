package com.calbetro.probasilive;

import static org.junit.Assert.assertEquals;
import static com.calbetro.probasilive.Await.waitFor;
import static org.junit.Assert.assertTrue;
import static stubs.api.ApiServer.o;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.activity.Top_gifters_Activity;
import com.calbetro.probasilive.network.TokenStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stubs.api.ApiServer;
import stubs.api.Store;
import unnamed.SlotPresenter;

@RunWith(RobolectricTestRunner.class)
public class LeaderboardTest {
    static ApiServer server;
    Store st;

    @BeforeClass
    public static void startServer() {
        server = ApiServer.start(Integer.getInteger("api.port", 18089));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void signIn() {
        st = server.store();
        st.table("giftSends").clear();
        Store.User me = st.createUser("google", "me-" + System.nanoTime(), "me@example.org", "Me");
        Map<String, Object> t = st.issueTokens(me);
        Context ctx = RuntimeEnvironment.getApplication();
        TokenStore.get(ctx).save((String) t.get("accessToken"), (String) t.get("refreshToken"), me.shortId);
    }

    private void gift(String name, long diamonds) {
        Store.User u = st.createUser("google", name + System.nanoTime(), null, name);
        st.insert("giftSends", o("senderId", u.id, "receiverId", u.id, "diamonds", diamonds, "hostGain", 0L, "createdAt", Store.now()));
    }


    static List<String> names(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++)
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.nameId)).getText().toString());
        return out;
    }

    @Test
    public void topGiftersListInTheServersOrder() {
        gift("Small", 100);
        gift("Big", 5000);
        gift("Middle", 900);
        gift("Least", 10);
        FragmentActivity activity = Robolectric.setupActivity(Top_gifters_Activity.class);
        RecyclerView list = activity.findViewById(R.id.rankRecyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        assertEquals(List.of("Big", "Middle", "Small", "Least"), names(list));
        assertEquals(View.GONE, activity.findViewById(R.id.emptyTextId).getVisibility());
    }

    @Test
    public void noGiftsShowsTheEmptyText() {
        FragmentActivity activity = Robolectric.setupActivity(Top_gifters_Activity.class);
        View empty = activity.findViewById(R.id.emptyTextId);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rankRecyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void leaderboardDialogSwitchesBoards() {
        gift("Solo", 20000);
        FragmentActivity activity = Robolectric.setupActivity(Top_gifters_Activity.class);
        SlotPresenter dialog = new SlotPresenter();
        dialog.show(activity.getSupportFragmentManager(), "leaderboard");
        ShadowLooper.idleMainLooper();
        RecyclerView list = dialog.requireView().findViewById(R.id.rankRecyclerView);
        // hosts: the one gift's receiver
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // resellers: none sold this month
        dialog.tabRow.getChildAt(SlotPresenter.slots.length - 1).performClick();
        waitFor(() -> dialog.emptyView.getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getItemCount());
        assertTrue(dialog.tabRow.getChildAt(SlotPresenter.slots.length - 1).isSelected());
    }
}
