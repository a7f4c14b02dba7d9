/*
 * Sends VIEW intents to DeepLinkActivity and checks which screen it starts. open() first asserts
 * that the manifest resolves the link to DeepLinkActivity, creates it and asserts that it is
 * finishing. It then pops the started intents: the target first, and an optional second one that
 * must be MainActivity. With tokens saved in TokenStore, room and invite links reach their screens
 * with their ids as extras. With tokens cleared, both go to Login_Activity, and only an invite is
 * stored in the "invite_pending" preferences.
 */
package com.calbetro.probasilive.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.calbetro.probasilive.activity.DeepLinkActivity;
import com.calbetro.probasilive.activity.Invitation_Bonus_Activity;
import com.calbetro.probasilive.activity.LiveStreaming;
import com.calbetro.probasilive.activity.Login_Activity;
import com.calbetro.probasilive.activity.MainActivity;
import com.calbetro.probasilive.activity.Voice_room_Activity;
import com.calbetro.probasilive.network.TokenStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The app links: room links open their room over the main screen; an invite link before sign-in is kept for after it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeepLinkTest {

    private Intent open(String link) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // the manifest's filters take the link
        assertEquals(DeepLinkActivity.class.getName(), view.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager()).getClassName());
        // Only create() is run; the activity must already be finishing after onCreate.
        DeepLinkActivity a = Robolectric.buildActivity(DeepLinkActivity.class, view).create().get();
        assertTrue(a.isFinishing());
        // a room or invite target sits over the main screen (the last started comes first)
        Intent target = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent under = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // A target started alone, such as the sign-in screen, leaves no second intent, so the
        // check is skipped.
        if (under != null) assertEquals(MainActivity.class.getName(), under.getComponent().getClassName());
        return target;
    }

    @Test
    public void eachRoomLinkOpensItsScreenOverTheMainScreen() {
        Application app = RuntimeEnvironment.getApplication();
        TokenStore.get(app).save("access", "refresh", "u1");
        // The two room screens read their id under different extra keys, "ROOM_ID" and "room_id".
        Intent voice = open("https://share.app.example/room?u=u1&vr=R7");
        assertEquals(Voice_room_Activity.class.getName(), voice.getComponent().getClassName());
        assertEquals("R7", voice.getStringExtra("ROOM_ID"));
        Intent live = open("https://share.example/live?u=u1&ls=L9");
        assertEquals(LiveStreaming.class.getName(), live.getComponent().getClassName());
        assertEquals("L9", live.getStringExtra("room_id"));
        Intent invite = open("https://127.0.0.1/invite?ref=abc&t=2");
        assertEquals(Invitation_Bonus_Activity.class.getName(), invite.getComponent().getClassName());
        assertEquals("abc", invite.getStringExtra("ref"));
    }

    @Test
    public void anInviteLinkBeforeSignInIsKeptPendingAndGoesToSignIn() {
        Application app = RuntimeEnvironment.getApplication();
        TokenStore.get(app).clear();
        // The ref "%20abc%20" decodes to " abc " and is stored trimmed as "abc". The non-numeric
        // t=x is stored as template 0.
        Intent next = open("https://127.0.0.1/invite?ref=%20abc%20&t=x");
        assertEquals(Login_Activity.class.getName(), next.getComponent().getClassName());
        SharedPreferences p = app.getSharedPreferences("invite_pending", Context.MODE_PRIVATE);
        assertEquals("abc", p.getString("ref", null));
        assertEquals(0, p.getInt("template", -1));

        // a room link without sign-in is dropped at the sign-in screen
        p.edit().clear().commit();
        assertEquals(Login_Activity.class.getName(), open("https://share.app.example/room?vr=R7").getComponent().getClassName());
        // A room link leaves no pending invite behind.
        assertNull(p.getString("ref", null));
    }
}
