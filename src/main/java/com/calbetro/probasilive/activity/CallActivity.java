/*
 * Runs the screen for one video call. onCreate wires the views and control buttons, registers
 * itself as CallEvents.listener, and then takes one of three paths: it fetches the current call
 * when a callId extra is present, starts a call to peerPublicId, or finishes. bindCall stores a
 * Call and arranges the two CallFace views for local and remote video. It also switches between
 * the ringing and active layouts, creates the media engine at most once, and posts the layout and
 * timer tasks on mainHandler. onCallEvent leads to markConnected or endCall. The finished flag
 * keeps end handling to a single run; onDestroy also sets it, then unregisters, stops the
 * ringtone, clears the views and releases the engine.
 */
package com.calbetro.probasilive.activity;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.app.PictureInPictureParams;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Rational;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.calbetro.probasilive.call.CallFace;
import com.calbetro.probasilive.decoration.BadgeView;
import com.calbetro.probasilive.network.ApiClient;
import com.calbetro.probasilive.network.CallApi;
import com.calbetro.probasilive.network.model.ApiModels;
import com.calbetro.probasilive.network.model.CallModels;
import com.bumptech.glide.Glide;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;

import de.hdodenhof.circleimageview.CircleImageView;

import unnamed.RefreshTask;
import unnamed.PreviewTouchListener;
import unnamed.CalbeTroEngine;
import unnamed.DecoderConfigHelper;
import unnamed.CallEventListener;
import unnamed.AgoraRoomEngine;
import unnamed.CallEvents;
import unnamed.RingtonePlayer;
import unnamed.ScreenCaptureGuard;
import unnamed.SelectionState;
import unnamed.ResourceIds;
import unnamed.MediaChannel;
import unnamed.DrawableIds;
import unnamed.BaseActivity;
import unnamed.CallControlListener;
import unnamed.ControllerTask;
import unnamed.StartCallCallback;
import unnamed.CurrentCallCallback;
import unnamed.RawResources;
import unnamed.PeerEngineListener;
import unnamed.ViewIds;
import unnamed.StringResources;

/**
 * Screen for a single video call. It either loads an existing call by callId or places an outgoing
 * one to peerPublicId. Server events reach it through CallEvents.
 */
public class CallActivity extends BaseActivity implements CallEventListener {

    public static final int INITIAL_STATE;

    public CallFace bigFace;
    public CallFace smallFace;
    public View ringingView;
    public FrameLayout ringPreviewContainer;
    public View ringScrim;
    public TextView ringNameView;
    public TextView ringStatusView;
    public TextView ringRateView;
    public CircleImageView ringAvatarView;
    public View ringBadgeBox;
    public BadgeView ringBadgeView;
    public TextView statusView;
    public TextView timerView;
    public TextView rateView;

    public boolean isRingPreview;

    public View topBar;
    public View controlsView;
    public ImageView micButton;
    public ImageView cameraButton;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final RingtonePlayer ringtonePlayer = new RingtonePlayer((byte) 9, false);

    public MediaChannel callEngine;

    public String callId;
    public CallModels.Call call;
    public long startTimeMillis;

    public int peerUid;
    public int localUid;
    public boolean isLocalBig;

    public boolean localMuted;
    public boolean peerMuted;
    public boolean localCameraOff;
    public boolean peerCameraOff = true;

    /** Whether the peer's video is attached to the remote face. */
    public boolean remoteVideoEnabled;
    public boolean engineStarted;

    /** Guard so end-call logic runs only once. */
    public boolean finished;

    static {
        INITIAL_STATE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        ScreenCaptureGuard.apply(this, "secureCall");
        super.onCreate(savedInstanceState);
        // Keep the screen on during the call.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(ResourceIds.activity_call);
        // Content draws behind the status and navigation bars, which are made transparent; the
        // insets listener set on the root handles the padding.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().setNavigationBarColor(Color.TRANSPARENT);
        // Display cutout modes exist only from Android P onward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            DecoderConfigHelper.allowCutoutShortEdges(getWindow().getAttributes());
        }
        View root = findViewById(ViewIds.callRootId);
        SelectionState insetsListener = new SelectionState(this, (byte) 9);
        ViewCompat.setOnApplyWindowInsetsListener(root, insetsListener);

        bigFace = findViewById(ViewIds.callBigId);
        smallFace = findViewById(ViewIds.callSmallId);
        ringingView = findViewById(ViewIds.callRingingId);
        ringPreviewContainer = findViewById(ViewIds.callRingPreviewId);
        ringScrim = findViewById(ViewIds.callRingScrimId);
        ringNameView = findViewById(ViewIds.ringNameId);
        ringStatusView = findViewById(ViewIds.ringStatusId);
        ringRateView = findViewById(ViewIds.ringRateId);
        ringAvatarView = findViewById(ViewIds.ringAvatarId);
        ringBadgeBox = findViewById(ViewIds.ringBadgeBoxId);
        ringBadgeView = findViewById(ViewIds.ringBadgeId);
        statusView = findViewById(ViewIds.callStatusId);
        timerView = findViewById(ViewIds.callTimerId);
        rateView = findViewById(ViewIds.callRateId);
        topBar = findViewById(ViewIds.callTopBarId);
        controlsView = findViewById(ViewIds.callControlsId);
        micButton = findViewById(ViewIds.callMicId);
        cameraButton = findViewById(ViewIds.callCameraId);

        // One CallControlListener class serves all five buttons, and the byte code tells them
        // apart: 0 end, 1 flip, 2 mic, 3 camera, 4 minimize, matching the views they are attached
        // to.
        findViewById(ViewIds.callEndId).setOnClickListener(new CallControlListener(this, (byte) 0));
        findViewById(ViewIds.callFlipId).setOnClickListener(new CallControlListener(this, (byte) 1));
        micButton.setOnClickListener(new CallControlListener(this, (byte) 2));
        cameraButton.setOnClickListener(new CallControlListener(this, (byte) 3));
        findViewById(ViewIds.callMinimizeId).setOnClickListener(new CallControlListener(this, (byte) 4));

        smallFace.setOnTouchListener(new PreviewTouchListener(this));

        // Initial sizes before any call is bound; bindFaces reassigns them once a call arrives.
        bigFace.setBig(true);
        smallFace.setBig(false);

        // Set before any request goes out. A newer instance can overwrite it, which is why
        // onDestroy clears it only when it still points here.
        CallEvents.listener = this;

        final String peerPublicId = getIntent().getStringExtra("peerPublicId");
        callId = getIntent().getStringExtra("callId");

        // When both extras are present, callId wins and no outgoing call is placed.
        if (callId != null) {
            // Existing call: fetch it from the server.
            setStatus(StringResources.call_connecting);
            callApi().current().enqueue(new CurrentCallCallback(this));
        } else if (peerPublicId != null) {
            // Outgoing call: place it.
            setStatus(StringResources.call_calling);
            ringtonePlayer.play(this, RawResources.request_calling_tone, false);
            callApi().start(peerPublicId).enqueue(new StartCallCallback(this));
        } else {
            finish();
        }
    }

    public final void enterPip() {
        // The picture-in-picture API needs Android O. Any failure falls through to moving the task
        // to the back, so the call keeps running.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                // Portrait 9:16 window.
                enterPictureInPictureMode(new PictureInPictureParams.Builder().setAspectRatio(new Rational(9, 16)).build());
                return;
            } catch (Exception ignored) {
            }
        }
        moveTaskToBack(true);
    }

    @Override
    public final void onPictureInPictureModeChanged(boolean inPip, Configuration newConfig) {
        super.onPictureInPictureModeChanged(inPip, newConfig);
        int vis = inPip ? View.GONE : View.VISIBLE;
        topBar.setVisibility(vis);
        controlsView.setVisibility(vis);
        // Ringing means a call is bound but markConnected has not yet set startTimeMillis. In that
        // state the small face stays hidden, and the ringing view comes back only on leaving PiP.
        boolean ringing = call != null && startTimeMillis == 0;
        smallFace.setVisibility(ringing ? View.GONE : vis);
        if (inPip) ringingView.setVisibility(View.GONE);
        else if (ringing) ringingView.setVisibility(View.VISIBLE);
    }

    /**
     * Back never ends the call; it only minimizes the screen.
     */
    @Override public final void onBackPressed() { enterPip(); }

    @Override
    public final void onDestroy() {
        if (CallEvents.listener == this) CallEvents.listener = null;
        // Set first, so late events and endCall calls do nothing during teardown.
        finished = true;
        // The null token removes every pending task on this handler, including the layout and
        // timer refreshers.
        mainHandler.removeCallbacksAndMessages(null);
        ringtonePlayer.stop();
        if (bigFace != null) { bigFace.videoContainer.removeAllViews(); bigFace.badge.clear(); }
        if (smallFace != null) { smallFace.videoContainer.removeAllViews(); smallFace.badge.clear(); }
        if (callEngine != null) {
            callEngine.release();
            callEngine = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onCallEvent(String type, String eventCallId) {
        // Once the call has ended, later events are ignored.
        if (finished) return;
        // Only act on events for THIS call.
        if (callId != null && eventCallId != null && !eventCallId.equals(callId)) return;
        // Every type other than "call_accepted" ends the call.
        if ("call_accepted".equals(type)) markConnected();
        else endCall(getString(StringResources.call_ended));
    }

    public final void markConnected() {
        ringtonePlayer.stop();
        // The flag is cleared before activeVideoContainer is asked, so the local preview moves
        // from the ring preview container into its face container.
        if (isRingPreview) {
            isRingPreview = false;
            ringPreviewContainer.setVisibility(View.GONE);
            ringScrim.setVisibility(View.GONE);
            if (callEngine != null) callEngine.startLocalPreview(activeVideoContainer());
        }
        // Set only once, so later markConnected calls keep the original start for the timer. It
        // also makes onPictureInPictureModeChanged stop treating the call as ringing.
        if (startTimeMillis == 0) startTimeMillis = System.currentTimeMillis();
        statusView.setVisibility(View.GONE);
        timerView.setVisibility(View.VISIBLE);
        smallFace.setVisibility(View.VISIBLE);
        micButton.setVisibility(View.VISIBLE);
        cameraButton.setVisibility(View.VISIBLE);
        findViewById(ViewIds.callFlipId).setVisibility(View.VISIBLE);
        if (ringingView != null && ringingView.getVisibility() == View.VISIBLE) {
            ringingView.setVisibility(View.GONE);
            ringBadgeView.clear();
        }
        bigFace.setVisibility(View.VISIBLE);
    }

    public final void endCall(String reason) {
        // Only the first call shows the toast and finishes; a null or empty reason finishes
        // silently.
        if (finished) return;
        finished = true;
        if (reason != null && !reason.isEmpty()) Toast.makeText(this, reason, Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * Posted to mainHandler by every bindCall and removed in onDestroy.
     */
    public final RefreshTask layoutRefresher = new RefreshTask(this, (byte) 0);

    public final RefreshTask timerRefresher = new RefreshTask(this, (byte) 1);

    public final ControllerTask handleOutgoing = new ControllerTask(this, (byte) 9);

    /**
     * A new CallApi is created through ApiClient each time this is called.
     */
    public final CallApi callApi() {
        return ApiClient.get(this).create(CallApi.class);
    }

    /** Bind a Call to the UI and (on first bind) join the channel. */
    public final void bindCall(CallModels.Call updated) {
        call = updated;
        // callId is replaced by the server's id. localUid falls back to 0 when the call carries no
        // agora data.
        callId = updated.id;
        peerUid = updated.peerUid;
        localUid = updated.agora != null ? updated.agora.uid : 0;
        // Reset on every bind, so a size swap the user made is undone when the call is bound
        // again.
        isLocalBig = false; // local starts small, remote big

        bindFaces();

        // Visibility by phase.
        smallFace.setVisibility(updated.isActive() ? View.VISIBLE : View.GONE);
        micButton.setVisibility(updated.isActive() ? View.VISIBLE : View.GONE);
        cameraButton.setVisibility(updated.isActive() ? View.VISIBLE : View.GONE);
        findViewById(ViewIds.callFlipId).setVisibility(updated.isActive() ? View.VISIBLE : View.GONE);
        boolean isActive = updated.isActive();
        ringingView.setVisibility(isActive ? View.GONE : View.VISIBLE);
        bigFace.setVisibility(isActive ? View.VISIBLE : View.GONE);

        // Rate / labels.
        if (updated.iPay && updated.ratePerMin != null) {
            String rate = getString(StringResources.call_per_minute, updated.ratePerMin);
            rateView.setText(rate);
            rateView.setVisibility(View.VISIBLE);
            ringRateView.setText(rate);
            ringRateView.setVisibility(View.VISIBLE);
        }
        if (updated.peer != null) {
            ringNameView.setText(updated.peer.name != null ? updated.peer.name : "");
            Glide.with(this).load(updated.peer.avatarUrl)
                    .placeholder(DrawableIds.sample_profile_img).error(DrawableIds.sample_profile_img).into(ringAvatarView);

            boolean hasBadge = updated.peer.badge != null;
            ringBadgeBox.setVisibility(hasBadge ? View.VISIBLE : View.GONE);

            if (hasBadge) {
                // The peer badge's fields are copied into an ApiModels.Decoration, the type
                // BadgeView.show takes.
                ApiModels.Decoration badgeDecoration = new ApiModels.Decoration();
                badgeDecoration.imageUrl = updated.peer.badge.imageUrl;
                badgeDecoration.animationUrl = updated.peer.badge.animationUrl;
                badgeDecoration.assetType = updated.peer.badge.assetType;
                ringBadgeView.show(badgeDecoration);
            } else {
                ringBadgeView.clear();
            }

            ringStatusView.setText(updated.isRinging() ? StringResources.call_ringing : StringResources.call_calling);
        }
        // setStatus writes to ringStatusView here because the ringing view was just made visible
        // for an inactive call.
        if (updated.isActive()) markConnected();
        else setStatus(StringResources.call_ringing);

        // The engine is created only on the first bind that carries agora data; later binds skip
        // this block even if that data changes.
        if (!engineStarted && updated.agora != null) {
            engineStarted = true;
            // isCalbeTro picks between the two engine implementations.
            callEngine = updated.agora.isCalbeTro() ? new CalbeTroEngine(this) : new AgoraRoomEngine(this);
            callEngine.setListener(new PeerEngineListener(this));
            // beautyDisabled is set only when the CalbeTroEngine implementation was chosen.
            if (callEngine instanceof CalbeTroEngine) {
                ((CalbeTroEngine) callEngine).beautyDisabled = true;
            }
            callEngine.joinVideoRoom(updated.agora);
        }

        // Each bind posts both tasks again.
        mainHandler.post(layoutRefresher);
        mainHandler.post(timerRefresher);
    }

    // ================= Local video preview =================

    public final FrameLayout activeVideoContainer() {
        // During the ring preview, local video goes to the preview container; otherwise it goes
        // into whichever face holds local video, which is smallFace when isLocalBig is false.
        if (isRingPreview) return ringPreviewContainer;
        return isLocalBig ? bigFace.videoContainer : smallFace.videoContainer;
    }

    // ================= Swap large / small =================

    public final void bindFaces() {
        // Nothing to draw until bindCall has stored a call.
        if (call == null) return;

        // With isLocalBig false, local video goes to smallFace and the peer to bigFace; true swaps
        // them.
        CallFace localFace = isLocalBig ? bigFace : smallFace;
        CallFace remoteFace = isLocalBig ? smallFace : bigFace;

        localFace.setUid(localUid);
        remoteFace.setUid(peerUid);

        localFace.bindFace(call.me);
        remoteFace.bindFace(call.peer);

        localFace.setBig(isLocalBig);
        remoteFace.setBig(!isLocalBig);

        localFace.setCameraOn(!localCameraOff);
        remoteFace.setCameraOn(!peerCameraOff);
        localFace.setMuted(localMuted);
        remoteFace.setMuted(peerMuted);

        // Video is reattached only once the engine exists. The remote view is bound only after
        // remoteVideoEnabled is true.
        if (callEngine != null && engineStarted) {
            callEngine.startLocalPreview(activeVideoContainer());
            if (remoteVideoEnabled)
                callEngine.bindRemoteViewWithFlag(remoteFace.videoContainer, peerUid, true);
        }
    }

    public final void setStatus(int resId) {
        // While the ringing view is visible, the status goes to its label; otherwise it goes to
        // the top status view, which is made visible again because markConnected hides it.
        if (ringingView != null && ringingView.getVisibility() == View.VISIBLE) {
            ringStatusView.setText(resId);
        } else {
            statusView.setText(resId);
            statusView.setVisibility(View.VISIBLE);
        }
    }

}
