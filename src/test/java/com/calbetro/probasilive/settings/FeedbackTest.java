/*
 * UI tests that reach the feedback form the way a user does: they click the help row in settings,
 * take the started intent, build Feedback_Activity from it and find the form fragment by the tag
 * "feedback_form". A stub server is started for each test and stopped after it, with a signed-in
 * user. The first test submits a complete form with a picture, waits for the "feedback_mine" list
 * to load, then lays the list out to check the row's label and that its picture opens the media
 * viewer. The second test walks through each validation message and checks that the server's
 * feedback table stays empty.
 */
package com.calbetro.probasilive.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.Await;
import com.calbetro.probasilive.R;
import com.calbetro.probasilive.activity.Feedback_Activity;
import com.calbetro.probasilive.activity.MediaViewActivity;
import com.calbetro.probasilive.activity.Settings_Activity;
import com.calbetro.probasilive.network.TokenStore;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.api.ApiServer;
import stubs.api.Store;
import unnamed.FeedbackFragment;
import unnamed.MyFeedbackFragment;
import unnamed.ViewIds;

/** Help and feedback from the settings: a feedback with a picture is sent and shows in "mine", where its picture opens; an incomplete form sends nothing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FeedbackTest {
    /**
     * Started in setUp and stopped in tearDown, so each test gets its own server.
     */
    private ApiServer server;
    private Application app;

    @Before
    public void setUp() {
        server = ApiServer.start(Integer.getInteger("api.port", 18089));
        app = RuntimeEnvironment.getApplication();
        Store.User u = server.store().createUser("google", "f-" + System.nanoTime(), "fay@example.com", "Fay");
        Map<String, Object> t = server.store().issueTokens(u);
        // Here the token store is keyed by the user's id.
        TokenStore.get(app).save((String) t.get("accessToken"), (String) t.get("refreshToken"), u.id);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private FeedbackFragment openForm() {
        Settings_Activity settings = Robolectric.buildActivity(Settings_Activity.class).setup().get();
        settings.findViewById(ViewIds.helpFeedbackId).performClick();
        // Robolectric records started activities instead of launching them; the recorded intent is
        // used to build the real screen.
        Intent open = shadowOf(app).getNextStartedActivity();
        Feedback_Activity screen = Robolectric.buildActivity(Feedback_Activity.class, open).setup().get();
        return (FeedbackFragment) screen.getSupportFragmentManager().findFragmentByTag("feedback_form");
    }

    @Test
    public void aFeedbackWithAPictureIsListedInMine() throws Exception {
        FeedbackFragment form = openForm();
        form.rootView.findViewById(R.id.fbTypeBug).performClick();
        ((EditText) form.rootView.findViewById(R.id.fbMessageInput)).setText("The room froze twice");
        ((EditText) form.rootView.findViewById(R.id.fbContactInput)).setText("fay@example.com");
        // Written to a temp file so that onPicked receives a real file URI.
        File shot = File.createTempFile("shot", ".jpg");
        Files.write(shot.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, 1, 2});
        // The URI is handed in directly, without the system picker; the attachment area turning
        // visible shows the form took it.
        form.onPicked(Uri.fromFile(shot));
        assertEquals(View.VISIBLE, form.attachmentLayout.getVisibility());
        form.rootView.findViewById(R.id.fbSubmit).performClick();

        Feedback_Activity screen = (Feedback_Activity) form.requireActivity();
        // Sending is asynchronous; the && chain short-circuits, so the cast and items check run
        // only once the mine fragment exists.
        Await.waitFor(() -> screen.showingMine && screen.getSupportFragmentManager().findFragmentByTag("feedback_mine") != null
                && !((MyFeedbackFragment) screen.getSupportFragmentManager().findFragmentByTag("feedback_mine")).items.isEmpty());
        MyFeedbackFragment mine = (MyFeedbackFragment) screen.getSupportFragmentManager().findFragmentByTag("feedback_mine");
        assertEquals("The room froze twice", mine.items.get(0).message);
        assertEquals("BUG", mine.items.get(0).category);
        assertNotNull(mine.items.get(0).mediaUrl);
        // The row shows the type as the form named it, and its picture opens the media viewer.
        RecyclerView rows = mine.getView().findViewById(ViewIds.feedbackRVId);
        // The list has not been laid out by itself here; measuring it 1080 wide and up to 2000
        // tall and then laying it out creates the child rows, so getChildAt(0) is not null.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 1080, 2000);
        View row = rows.getChildAt(0);
        // The category is stored as "BUG" but the row shows "Bug", the label the form used.
        assertEquals("Bug", ((TextView) row.findViewById(ViewIds.fbCategoryTVId)).getText().toString());
        row.findViewById(ViewIds.fbMediaBoxId).performClick();
        Intent viewer = shadowOf(app).getNextStartedActivity();
        assertEquals(MediaViewActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(mine.items.get(0).mediaUrl, viewer.getStringExtra("url"));
        // A successful send also clears the message field of the form.
        assertEquals("", ((EditText) form.rootView.findViewById(R.id.fbMessageInput)).getText().toString());
    }

    @Test
    public void anIncompleteFormShowsWhatIsMissingAndSendsNothing() {
        FeedbackFragment form = openForm();
        // With nothing filled in, the first message asks for a type.
        form.rootView.findViewById(R.id.fbSubmit).performClick();
        assertEquals(app.getString(R.string.feedback_pick_type), form.errorText.getText().toString());
        form.rootView.findViewById(R.id.fbTypeOther).performClick();
        ((EditText) form.rootView.findViewById(R.id.fbMessageInput)).setText("short");
        // The counter shows the typed length, 5 for "short".
        assertEquals(app.getString(R.string.feedback_count, 5), form.countText.getText().toString());
        form.rootView.findViewById(R.id.fbSubmit).performClick();
        // With a type picked, a 5-character message is still refused as too short.
        assertEquals(app.getString(R.string.feedback_write_more), form.errorText.getText().toString());
        ((EditText) form.rootView.findViewById(R.id.fbMessageInput)).setText("Long enough now");
        ((EditText) form.rootView.findViewById(R.id.fbContactInput)).setText("fay@");
        form.rootView.findViewById(R.id.fbSubmit).performClick();
        // "fay@" fails the email check even though the message is now long enough.
        assertEquals(app.getString(R.string.feedback_bad_email), form.errorText.getText().toString());
        // None of the three submits reached the server.
        assertTrue(server.store().table("feedback").isEmpty());
    }
}
