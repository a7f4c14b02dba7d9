/*
 * Shows one received image or video full screen and saves it on request. createIntent packs the
 * URL and a video flag as extras. onCreate reads them back and closes at once when the URL is null
 * or empty; otherwise it shows either a VideoView with a MediaController or a zoomable image
 * loaded by Glide, and hides the other view. The close and save buttons share
 * MediaViewClickListener, told apart by kinds 0 and 1. saveMedia runs a PictureTask on its own
 * thread, passing a main-looper Handler and a SaveResultCallback.
 */
package com.calbetro.probasilive.activity;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.view.WindowInsetsControllerCompat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import com.calbetro.probasilive.view.ZoomImageView;
import com.bumptech.glide.Glide;

import unnamed.BaseActivity;
import unnamed.MediaViewClickListener;
import unnamed.MediaPreparedListener;
import unnamed.PictureTask;
import unnamed.ResourceIds;
import unnamed.SaveResultCallback;
import unnamed.ScreenCaptureGuard;
import unnamed.StringResources;
import unnamed.VideoErrorListener;
import unnamed.ViewIds;

/** Full-screen viewer for a received image/video. Save button only - no share. */
public class MediaViewActivity extends BaseActivity {

    public String mediaUrl;
    public boolean isVideo;

    /**
     * The keys "url" and "video" must match the ones onCreate reads. A missing "video" extra reads
     * as false, so the media is then shown as an image.
     */
    public static Intent createIntent(Context ctx, String url, boolean video) {
        return new Intent(ctx, MediaViewActivity.class)
                .putExtra("url", url).putExtra("video", video);
    }

    // Result launcher whose result goes to the save callback.
    public final ActivityResultLauncher<String> saveLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(),
            new SaveResultCallback(this));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Secure window for the "secureChat" feature.
        ScreenCaptureGuard.apply(this, "secureChat");
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds.activity_media_view);
        new WindowInsetsControllerCompat(getWindow(), getWindow().getDecorView()).setAppearanceLightStatusBars(true);

        mediaUrl = getIntent().getStringExtra("url");
        isVideo = getIntent().getBooleanExtra("video", false);
        // Returning right after finish keeps the view lookups and listeners below from being set
        // up for a screen with nothing to show.
        if (mediaUrl == null || mediaUrl.isEmpty()) { finish(); return; }

        findViewById(ViewIds.mediaCloseId).setOnClickListener(new MediaViewClickListener(this, (byte) 0));
        findViewById(ViewIds.mediaSaveId).setOnClickListener(new MediaViewClickListener(this, (byte) 1));

        final ZoomImageView img = findViewById(ViewIds.mediaImageId);
        final VideoView video = findViewById(ViewIds.mediaVideoId);
        if (isVideo) {
            img.setVisibility(View.GONE);
            video.setVisibility(View.VISIBLE);
            MediaController c = new MediaController(this);
            c.setAnchorView(video); video.setMediaController(c);
            video.setVideoURI(android.net.Uri.parse(mediaUrl));
            video.setOnPreparedListener(new MediaPreparedListener(video, (byte) 2));
            video.setOnErrorListener(new VideoErrorListener(this, (byte) 2));
        } else {
            video.setVisibility(View.GONE);
            Glide.with(this).load(mediaUrl).into(img);
        }
    }

    /** Saves the media on a background thread; the result is reported on the main thread. */
    public final void saveMedia() {
        // The null check covers a call made when no URL was read. The fields are then copied into
        // locals so the worker receives the values as they were when saving began.
        if (mediaUrl == null) return;
        android.widget.Toast.makeText(this,
                getString(StringResources.chat_media_saving), android.widget.Toast.LENGTH_SHORT).show();
        String url = mediaUrl;
        boolean video = isVideo;
        SaveResultCallback resultCallback = new SaveResultCallback(this);
        // The worker thread is handed the application context rather than the activity, and the
        // main-looper Handler is how its result gets back to the UI thread.
        Context ctx = getApplicationContext();
        new Thread(new PictureTask(ctx, url, video, new Handler(Looper.getMainLooper()), resultCallback, (byte) 1)).start();
    }

}
