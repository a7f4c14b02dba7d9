/*
 * Robolectric tests that drive the admin-centre API through the app's own Retrofit client against
 * an in-process API server, then check the effects in that server's Store. One server runs for the
 * whole class. Before each test an admin and a plain user are created in the Store, and the
 * admin's tokens are saved into TokenStore, so clients built afterwards act as the admin. A test
 * that needs the plain user's view calls signInAs again, which overwrites the saved session,
 * before it builds the next client.
 */
package com.calbetro.probasilive.admin;

import static com.calbetro.probasilive.Await.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static stubs.api.ApiServer.o;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.R;
import com.calbetro.probasilive.activity.Withdraw_Activity;
import com.calbetro.probasilive.network.AdminCenterApi;
import com.calbetro.probasilive.network.ApiClient;
import com.calbetro.probasilive.network.TokenStore;
import com.calbetro.probasilive.network.WithdrawApi;
import com.calbetro.probasilive.network.model.AdminCenterModels;

import java.util.Map;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Response;
import stubs.api.ApiServer;
import stubs.api.Store;

@RunWith(RobolectricTestRunner.class)
public class AdminTest {
    /**
     * Static because the class-level start and stop hooks are static; every test in the class
     * shares this one server.
     */
    static ApiServer server;
    Store st;
    Store.User admin, user;
    /**
     * The Robolectric application context; TokenStore and ApiClient are both looked up from it, so
     * the saved session and the clients refer to the same context.
     */
    final Context ctx = RuntimeEnvironment.getApplication();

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
        // The nanoTime suffix gives each run a new provider id, so users left in the shared Store
        // by earlier tests are not matched again.
        admin = st.createUser("google", "ad-" + System.nanoTime(), null, "Admin");
        // The role is set on the stored user object directly, without any API call.
        admin.role = "ADMIN";
        user = st.createUser("google", "u-" + System.nanoTime(), null, "User");
        // The user gets an install id of its own; the device-ban test acts on this user.
        user.installId = "install-" + System.nanoTime();
        signInAs(admin);
    }

    /**
     * Takes tokens straight from the Store, skipping any login screen, and saves the access token,
     * refresh token and short id, so later calls act as u.
     */
    void signInAs(Store.User u) {
        Map<String, Object> t = st.issueTokens(u);
        TokenStore.get(ctx).save((String) t.get("accessToken"), (String) t.get("refreshToken"), u.shortId);
    }

    AdminCenterApi api() {
        return ApiClient.get(ctx).create(AdminCenterApi.class);
    }

    @Test
    public void overviewCountsTheStoresUsersAndDiamonds() throws Exception {
        // The credit makes at least one wallet non-zero, so the stock check below compares a real
        // sum.
        st.credit(user, "DIAMOND", 700, "gift");
        AdminCenterModels.Overview o = api().overview(null, null).execute().body();
        // The expected stock is summed over every user in the Store, so it holds whatever other
        // tests left there; for example, if only this user holds diamonds, the sum is 700 and the
        // API must answer the string "700".
        long diamonds = st.users.values().stream().mapToLong(u -> u.wallet("DIAMOND")).sum();
        assertEquals(st.users.size(), o.users.total);
        assertEquals(String.valueOf(diamonds), o.stock);
    }

    @Test
    public void plainUserIsRefusedOnAnAdminPath() throws Exception {
        // Switches the session to the plain user; the server must answer 403 and name NOT_ADMIN in
        // the error body.
        signInAs(user);
        Response<AdminCenterModels.Overview> r = api().overview(null, null).execute();
        assertEquals(403, r.code());
        assertTrue(r.errorBody().string().contains("NOT_ADMIN"));
    }

    @Test
    public void roleChangeAndDeviceBanRefuseTheUsersNextCall() throws Exception {
        // Both admin calls run while the admin is still signed in; only afterwards does the user
        // sign in, and an unrelated endpoint is refused with DEVICE_BANNED even though the role is
        // now HOST.
        assertTrue(api().setRole(user.id, Map.of("role", "HOST")).execute().body().success);
        assertTrue(api().deviceBan(user.id, Map.of("on", true, "reason", "spam")).execute().body().success);
        assertEquals("HOST", user.role);
        signInAs(user);
        Response<?> next = ApiClient.get(ctx).create(WithdrawApi.class).info().execute();
        assertEquals(403, next.code());
        assertTrue(next.errorBody().string().contains("DEVICE_BANNED"));
    }

    @Test
    public void approvedWithdrawalShowsInTheUsersHistory() throws Exception {
        // The pending withdrawal is inserted straight into the Store's table from alternating keys
        // and values; the returned row carries the id the Store assigned.
        Map<String, Object> w = st.insert("withdrawals", o("userId", user.id, "diamonds", "10000", "status", "PENDING",
                "amount", "100", "currency", "BDT", "method", "bkash", "account_number", "01700000000"));
        assertTrue(api().decideWithdraw((String) w.get("id"), Map.of("status", "APPROVED", "note", "paid")).execute().body().success);
        signInAs(user);
        // setupActivity creates, starts and resumes the screen, so it loads under the user's
        // session saved just above.
        Withdraw_Activity a = Robolectric.setupActivity(Withdraw_Activity.class);
        // Opening the history tab starts the fetch; the wait ends when the adapter holds exactly
        // the one approved row.
        a.findViewById(R.id.withdrawHistoryId).performClick();
        RecyclerView history = a.findViewById(R.id.historyRVId);
        waitFor(() -> history.getAdapter().getItemCount() == 1);
        // The root is measured and laid out at 1080 by 4000 so the RecyclerView creates its row
        // views; without this, getChildAt(0) has no child to return.
        View root = a.findViewById(R.id.main);
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        // The row text is passed as the assertion message, so a failure shows what the row said.
        String row = ((TextView) history.getChildAt(0)).getText().toString();
        assertTrue(row, row.contains("APPROVED"));
    }
}
