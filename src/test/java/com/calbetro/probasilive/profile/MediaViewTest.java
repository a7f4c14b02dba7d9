/*
 * Builds the media viewer from the intent its own factory makes and checks which of the two views
 * it shows for a picture and for a video. It also checks that the close button finishes the viewer
 * and that a null url finishes it straight away.
 */
package com.calbetro.probasilive.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.calbetro.probasilive.R;
import com.calbetro.probasilive.activity.MediaViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The media viewer: a picture shows in the zoomable image, a video in the video view; no url closes it. */
@RunWith(RobolectricTestRunner.class)
public class MediaViewTest {

    /**
     * The intent comes from createIntent, so its extras match what the activity reads. setup()
     * runs create, start and resume, so the visibility checks see the state after the activity is
     * resumed.
     */
    static MediaViewActivity open(String url, boolean video) {
        Context ctx = RuntimeEnvironment.getApplication();
        Intent i = MediaViewActivity.createIntent(ctx, url, video);
        return Robolectric.buildActivity(MediaViewActivity.class, i).setup().get();
    }

    @Test
    public void aPictureShowsInTheImageAndTheCloseButtonCloses() {
        MediaViewActivity a = open("http://127.0.0.1:1/uploads/p.jpg", false);
        assertEquals(View.VISIBLE, a.findViewById(R.id.mediaImageId).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.mediaVideoId).getVisibility());
        // isFinishing turns true once finish() has been called, before any destroy.
        a.findViewById(R.id.mediaCloseId).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void aVideoShowsInTheVideoView() {
        MediaViewActivity a = open("http://127.0.0.1:1/uploads/v.mp4", true);
        assertEquals(View.GONE, a.findViewById(R.id.mediaImageId).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.mediaVideoId).getVisibility());
    }

    @Test
    public void noUrlClosesTheViewer() {
        // With no url the activity should finish during setup, before any view is read.
        Activity a = open(null, false);
        assertTrue(a.isFinishing());
    }
}
