/*
 * Shows a front-camera preview behind a choice between an audio and a video live party. onCreate
 * finds the views and keeps the close button clear of the system bars through an insets listener
 * seeded with its layout margin. It then attaches click listeners to the audio, video, go-live and
 * close views, and starts the preview at once if the camera permission is already granted;
 * otherwise the permission launcher asks for it and hands the answer to its registered callback.
 * setMode records the chosen mode, highlights the matching option and reveals the go-live button
 * with a matching label.
 */
package com.calbetro.probasilive.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.google.common.util.concurrent.ListenableFuture;

import unnamed.BaseActivity;
import unnamed.DirectBootUtils;
import unnamed.DrawableIds;
import unnamed.GoLiveClickListener;
import unnamed.IdRes;
import unnamed.LayoutRes;
import unnamed.MarginInsetsListener;
import unnamed.SelectionState;
import unnamed.StringRes;

public class Go_Live_Activity extends BaseActivity {
    /** DispatchRunnable4 reads it first, as the compiled code does. */
    public static int defaultIndex;


    public PreviewView cameraPreview;
    public LinearLayout goLiveLayout;
    public ImageView closeButton;
    public LinearLayout audioLiveLayout;
    public LinearLayout videoLiveLayout;
    public TextView goLiveText;
    // 1 = nothing chosen yet, 2 = audio party, 3 = video party
    public int mode = 1;

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity reaches STARTED; registering later throws.
     */
    public final ActivityResultLauncher<String> permissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), new SelectionState(this, (byte) 28));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_go_live);
        DirectBootUtils.applyEdgeToEdge(this);

        cameraPreview = findViewById(IdRes.cameraPreviewId);
        goLiveLayout = findViewById(IdRes.GoLiveId);
        goLiveText = findViewById(IdRes.goLiveTextId);
        audioLiveLayout = findViewById(IdRes.audioLiveId);
        videoLiveLayout = findViewById(IdRes.videoLiveId);
        closeButton = findViewById(IdRes.closePageId);
        // The layout's own top margin is read before any insets arrive and passed to the listener
        // as its starting value.
        int topMargin = ((ViewGroup.MarginLayoutParams) closeButton.getLayoutParams()).topMargin;
        MarginInsetsListener insetsListener = new MarginInsetsListener(topMargin, (byte) 5);
        ViewCompat.setOnApplyWindowInsetsListener(closeButton, insetsListener);
        // Asks for a fresh insets pass so the listener just set runs even if insets were already
        // dispatched.
        closeButton.requestApplyInsets();

        audioLiveLayout.setOnClickListener(new GoLiveClickListener(this, (byte) 0));
        videoLiveLayout.setOnClickListener(new GoLiveClickListener(this, (byte) 1));
        goLiveLayout.setOnClickListener(new GoLiveClickListener(this, (byte) 2));

        closeButton.setOnClickListener(new GoLiveClickListener(this, (byte) 3));

        // 0 is PackageManager.PERMISSION_GRANTED; only in that case does the preview start here.
        if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") == 0) {
            startPreview();
        } else {
            permissionLauncher.launch("android.permission.CAMERA");
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Repeats the onCreate call each time the window regains focus, such as after the
        // permission prompt closes.
        if (hasFocus) DirectBootUtils.applyEdgeToEdge(this);
    }

    /** Asks CameraX for its provider; the preview is bound on the main thread once it is there. */
    public final void startPreview() {
        ListenableFuture<ProcessCameraProvider> providerFuture = ProcessCameraProvider.getInstance(this);
        // The future itself is handed to bindPreview, so get() there runs only after the provider
        // is ready and does not block.
        providerFuture.addListener(() -> bindPreview(providerFuture), ContextCompat.getMainExecutor(this));
    }

    /** Binds the front camera's preview; a camera that can't be had hides the preview. */
    public final void bindPreview(ListenableFuture<ProcessCameraProvider> cameraFuture) {
        try {
            // get() throws if the provider failed to initialise, which lands in the catch below.
            ProcessCameraProvider provider = cameraFuture.get();
            Preview preview = new Preview.Builder().build();
            preview.setSurfaceProvider(cameraPreview.getSurfaceProvider());
            // Clears earlier bindings first so a second call does not stack a new preview on use
            // cases already bound; binding to this activity's lifecycle lets CameraX stop the
            // camera when the activity stops.
            provider.unbindAll();
            provider.bindToLifecycle(this, CameraSelector.DEFAULT_FRONT_CAMERA, preview);
        } catch (Exception ignored) {
            cameraPreview.setVisibility(View.GONE);
        }
    }

    /**
     * Expects 2 or 3. For example setMode(2) gives the audio layout the selection background,
     * clears the video one (resource 0 removes a background) and shows the audio-party label; any
     * value other than 2 picks the video label, so mode 1 would show video text with neither
     * option highlighted.
     */
    public final void setMode(int newMode) {
        mode = newMode;
        audioLiveLayout.setBackgroundResource(mode == 2 ? DrawableIds.go_live_selection : 0);
        videoLiveLayout.setBackgroundResource(mode == 3 ? DrawableIds.go_live_selection : 0);
        goLiveText.setText(mode == 2 ? StringRes.go_audio_party : StringRes.go_video_party);
        // Nothing in this class hides the go-live view again once a mode is chosen.
        goLiveLayout.setVisibility(View.VISIBLE);
    }
}
