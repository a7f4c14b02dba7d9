/*
 * Checks that the template preview's button opens a share chooser whose text carries an invite
 * link for the signed-in user and the previewed template. Tokens saved with the short id "u42"
 * sign the user in. The activity then starts with an image URL and template id 3 as extras. After
 * the click, the wrapped intent inside the chooser is read for its text.
 */
package com.calbetro.probasilive.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.calbetro.probasilive.activity.TemplatePreviewActivity;
import com.calbetro.probasilive.network.TokenStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.ViewIds;

/** A previewed share template's button shares the user's invite link for that template. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TemplatePreviewTest {

    @Test
    public void theButtonSharesTheInviteLinkOfThePreviewedTemplate() {
        Application app = RuntimeEnvironment.getApplication();
        TokenStore.get(app).save("access", "refresh", "u42");
        Intent open = new Intent(app, TemplatePreviewActivity.class).putExtra("extra_image_url", "http://127.0.0.1/t3.jpg").putExtra("extra_template_id", 3);
        TemplatePreviewActivity preview = Robolectric.buildActivity(TemplatePreviewActivity.class, open).setup().get();
        preview.findViewById(ViewIds.btnDownloadImmediately).performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String text = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        // The whole text is passed as the failure message, so a failing run shows the link that
        // was built; only the path and query are checked, never the host.
        assertTrue(text, text.contains("/invite?ref=u42&t=3"));
    }
}
