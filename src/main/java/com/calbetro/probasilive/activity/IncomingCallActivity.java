/*
 * Full-screen incoming-call screen that can show over the lock screen and keeps the display on.
 * handleIntent reads the call id, caller name and avatar, plays the ringtone, asks the call API
 * for the current call, registers this activity as the CallEvents listener and schedules
 * missedCallRunnable two seconds later; onNewIntent sends a new call through the same path.
 * acceptCall and rejectCall send accept or hang-up requests, with accepting blocking a second
 * accept, and onCallEvent closes the screen when the matching call ends. onDestroy clears the
 * listener registration, pending handler tasks, camera binding and ringtone.
 */
package com.calbetro.probasilive.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.calbetro.probasilive.network.ApiClient;
import com.calbetro.probasilive.network.CallApi;
import com.bumptech.glide.Glide;
import com.google.common.util.concurrent.ListenableFuture;

import de.hdodenhof.circleimageview.CircleImageView;

import unnamed.AcceptCallCallback;
import unnamed.BaseActivity;
import unnamed.BottomInsetsListener;
import unnamed.CallEventListener;
import unnamed.CallEvents;
import unnamed.CurrentCallCallback;
import unnamed.DecoderConfigHelper;
import unnamed.DispatchTask;
import unnamed.DrawableIds;
import unnamed.IdRes;
import unnamed.IncomingCallAction;
import unnamed.IncomingCallCallback;
import unnamed.IncomingCallClickListener;
import unnamed.LayoutRes;
import unnamed.OverlayPermission;
import unnamed.RawResources;
import unnamed.RingtonePlayer;
import unnamed.ScreenCaptureGuard;
import unnamed.SequentialTask;
import unnamed.StringRes;

public class IncomingCallActivity extends BaseActivity implements CallEventListener {

    public static final int defaultIndex = 0;

    public ProcessCameraProvider cameraProvider;
    public String callId;
    public TextView rateText;
    public boolean accepting;
    public final RingtonePlayer tonePlayer = new RingtonePlayer((byte) 9, false);
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final IncomingCallAction endCallRunnable = new IncomingCallAction(this, (byte) 0);
    public final SequentialTask missedCallRunnable = new SequentialTask(this, (byte) 14);
    /*
     * =========================================================
     * 📞 INCOMING UI
     * =========================================================
     */


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        ScreenCaptureGuard.apply(this, "secureCall");
        super.onCreate(savedInstanceState);

        // API 27 and above use the activity methods; older versions get the matching window flags,
        // plus FLAG_DISMISS_KEYGUARD.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true);
            setTurnScreenOn(true);
        } else {
            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                            WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                            WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
            );
        }
        // Keeps the display on for as long as this window is shown, so it does not sleep while
        // ringing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(LayoutRes.activity_incoming_call);
        // Content is drawn under the status and navigation bars, which is why both bars are made
        // transparent and the buttons get a bottom insets listener.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().setNavigationBarColor(Color.TRANSPARENT);

        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        // The insets controller matches the running Android version.
        new WindowInsetsControllerCompat(window, decorView).setAppearanceLightStatusBars(false);

        // The cutout helper is called only on API 28 and above, where display-cutout modes exist.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            DecoderConfigHelper.allowCutoutShortEdges(getWindow().getAttributes());
        }

        View buttons = findViewById(IdRes.incomingButtonsId);
        // The layout's bottom margin is read before insets arrive and given to the listener as its
        // base value.
        int bottomMargin = ((ViewGroup.MarginLayoutParams) buttons.getLayoutParams()).bottomMargin;
        View root = findViewById(IdRes.incomingRootId);
        BottomInsetsListener insetsListener = new BottomInsetsListener(bottomMargin, buttons);
        ViewCompat.setOnApplyWindowInsetsListener(root, insetsListener);

        // The preview is set up only when the camera permission is already granted; no request is
        // made here, so without it the screen shows without a preview.
        if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") == 0) {
            PreviewView preview = findViewById(IdRes.incomingPreviewId);
            View scrim = findViewById(IdRes.incomingScrimId);
            ListenableFuture<ProcessCameraProvider> providerFuture = ProcessCameraProvider.getInstance(this);
            // The task runs on the main thread once the provider future completes, and receives
            // the future, the preview view and the scrim.
            providerFuture.addListener(new DispatchTask(this, providerFuture, preview, scrim, (byte) 9),
                    ContextCompat.getMainExecutor(this));
        }

        // Runs last so the window and views are ready; it may finish the activity at once.
        handleIntent(getIntent());
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the newest call instead of the one that
        // started the activity.
        setIntent(intent);
        handleIntent(intent);
    }

    public final void handleIntent(Intent intent) {
        callId = intent.getStringExtra("callId");
        // A missing or empty id closes the screen before any ringtone, request, listener
        // registration or timer is started.
        if (callId == null || callId.isEmpty()) {
            finish();
            return;
        }
        // Reset for each new call so an accept is possible again after an earlier one.
        accepting = false;

        String name = intent.getStringExtra("name");
        String avatar = intent.getStringExtra("avatar");
        ((TextView) findViewById(IdRes.incomingNameId))
                .setText((name == null || name.isEmpty()) ? getString(StringRes.app_name) : name);
        CircleImageView avatarView = findViewById(IdRes.incomingAvatarId);
        // The sample profile image shows while loading and also when the avatar is null or fails
        // to load.
        Glide.with(this)
                .load(avatar)
                .placeholder(DrawableIds.sample_profile_img)
                .error(DrawableIds.sample_profile_img)
                .into(avatarView);

        rateText = findViewById(IdRes.incomingRateId);
        rateText.setVisibility(View.GONE);

        // Set on each intent; setting a click listener replaces the previous one, so listeners do
        // not pile up.
        findViewById(IdRes.incomingAcceptId).setOnClickListener(new IncomingCallClickListener(this, (byte) 0));
        findViewById(IdRes.incomingRejectId).setOnClickListener(new IncomingCallClickListener(this, (byte) 1));

        tonePlayer.play(this, RawResources.receiving_calling_tone, true);

        ApiClient.get(this).create(CallApi.class).current()
                .enqueue(new CurrentCallCallback(this));

        // A single static slot: this activity replaces any earlier listener, and onDestroy clears
        // it only if it still points here.
        CallEvents.listener = this;

        // Removing before posting keeps one pending run, so each new intent restarts the 2000 ms
        // delay rather than adding a second run.
        handler.removeCallbacks(missedCallRunnable);
        handler.postDelayed(missedCallRunnable, 2000L);
    }

    /*
     * =========================================================
     * ✅ ACCEPT
     * =========================================================
     */

    public final void acceptCall() {
        // While an accept is in flight, further taps return here, so a double tap sends one
        // request.
        if (callId == null || accepting) return;
        // Without the overlay permission, the request is started and the method returns with
        // accepting still false, so the user can tap again afterwards.
        if (!OverlayPermission.isGranted(this)) {
            OverlayPermission.request(this, new IncomingCallAction(this, (byte) 1));
            return;
        }

        // Set before the request is sent; acceptCall never clears it, and only handleIntent resets
        // it.
        accepting = true;

        tonePlayer.stop();

        ApiClient.get(this).create(CallApi.class).accept(callId)
                .enqueue(new AcceptCallCallback(this));
    }
    public final void rejectCall() {
        tonePlayer.stop();
        // With no call id there is nothing to hang up, so the screen closes at once without a
        // request.
        if (callId == null) {
            finish();
            return;
        }

        // Both buttons are disabled so neither a second reject nor an accept can follow.
        findViewById(IdRes.incomingRejectId).setEnabled(false);
        findViewById(IdRes.incomingAcceptId).setEnabled(false);

        // Scheduled for 1.5 s later whether or not the hang-up answer has arrived by then.
        handler.postDelayed(endCallRunnable, 1500L);

        ApiClient.get(this).create(CallApi.class).hangUp(callId)
                .enqueue(new IncomingCallCallback(this));
    }
    @Override
    public final void onDestroy() {
        // Checking identity keeps a newer instance's registration from being erased by this one.
        if (CallEvents.listener == this) CallEvents.listener = null;
        // A null token removes every pending callback and message, including the missed-call and
        // end-call tasks.
        handler.removeCallbacksAndMessages(null);
        if (cameraProvider != null) {
            try {
                // Unbinding releases the camera; a failure here is ignored and the field is still
                // cleared.
                cameraProvider.unbindAll();
            } catch (Exception ignored) {
                // Releasing the camera is best effort while the screen closes.
            }
            cameraProvider = null;
        }
        tonePlayer.stop();
        super.onDestroy();
    }

    @Override
    public final void onBackPressed() {
        // Back acts as reject, so leaving this way sends a hang-up instead of just closing the
        // screen.
        rejectCall();
    }

    @Override
    public final void onCallEvent(String type, String id) {
        // Events are ignored once the screen is closing or an accept has started.
        if (isFinishing() || accepting) return;
        // An event for another call is ignored, for example callId "a" with id "b"; a null on
        // either side skips this check and goes on to the type test.
        if (callId != null && id != null && !callId.equals(id)) return;

        if ("call_ended".equals(type)) {
            tonePlayer.stop();
            finish();
        }
    }
}
