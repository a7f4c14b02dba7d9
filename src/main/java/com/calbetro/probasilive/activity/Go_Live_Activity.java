package com.calbetro.probasilive.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.camera.view.PreviewView;

import java.util.WeakHashMap;

import unnamed.BaseActivity;
import unnamed.CameraProviderFuture;
import unnamed.CameraXBinder;
import unnamed.DirectBootUtils;
import unnamed.DispatchRunnable4;
import unnamed.DrawableIds;
import unnamed.GoLiveClickListener;
import unnamed.IdRes;
import unnamed.InsetsCompat;
import unnamed.LayoutRes;
import unnamed.MarginInsetsListener;
import unnamed.PermissionChecker;
import unnamed.PickVisualMediaContract;
import unnamed.ResultLauncher;
import unnamed.SelectionState;
import unnamed.StringRes;
import unnamed.ViewSupport;

/**
 * Screen for choosing an audio or a video party over a live camera preview before going live.
 */
public class Go_Live_Activity extends BaseActivity {

    public PreviewView cameraPreview;
    public LinearLayout goLiveLayout;
    public ImageView closeButton;
    public LinearLayout audioLiveLayout;
    public LinearLayout videoLiveLayout;
    public TextView goLiveText;
    // 1 = nothing chosen yet, 2 = audio party, 3 = video party
    public int mode = 1;

    public final ResultLauncher permissionLauncher =
            registerForActivityResult(new PickVisualMediaContract((byte) 3), new SelectionState(this, (byte) 28));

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
        // Read from the layout before any insets are requested, so the listener is handed the
        // margin as the layout defines it.
        int topMargin = ((ViewGroup.MarginLayoutParams) closeButton.getLayoutParams()).topMargin;
        MarginInsetsListener insetsListener = new MarginInsetsListener(topMargin, (byte) 5);
        // Reading the map makes sure the view helper class is initialised first.
        WeakHashMap viewMap = ViewSupport.viewMap;
        InsetsCompat.setOnApplyWindowInsetsListener(closeButton, insetsListener);
        // Asks for a fresh insets pass so the listener also runs when insets were already
        // dispatched before it was set.
        closeButton.requestApplyInsets();

        audioLiveLayout.setOnClickListener(new GoLiveClickListener(this, (byte) 0));
        videoLiveLayout.setOnClickListener(new GoLiveClickListener(this, (byte) 1));
        goLiveLayout.setOnClickListener(new GoLiveClickListener(this, (byte) 2));

        closeButton.setOnClickListener(new GoLiveClickListener(this, (byte) 3));

        // 0 is the granted result. The camera is bound only once the provider future completes,
        // and the listener runs on the main thread.
        if (PermissionChecker.checkSelfPermission(this, "android.permission.CAMERA") == 0) {
            CameraProviderFuture providerFuture = CameraXBinder.getInstance(this);
            providerFuture.addListener(new DispatchRunnable4(this, providerFuture, (byte) 15),
                    PermissionChecker.getMainExecutor(this));
        } else {
            // No preview is started on this path.
            permissionLauncher.launch("android.permission.CAMERA");
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Edge-to-edge is applied again each time this window regains focus.
        if (hasFocus) DirectBootUtils.applyEdgeToEdge(this);
    }

    /**
     * Only 2 and 3 highlight a row. Any other value, 1 included, shows the video-party text. The
     * go button is made visible on every call.
     */
    public final void setMode(int newMode) {
        mode = newMode;
        audioLiveLayout.setBackgroundResource(mode == 2 ? DrawableIds.go_live_selection : 0);
        videoLiveLayout.setBackgroundResource(mode == 3 ? DrawableIds.go_live_selection : 0);
        goLiveText.setText(mode == 2 ? StringRes.go_audio_party : StringRes.go_video_party);
        goLiveLayout.setVisibility(View.VISIBLE);
    }
}
