package com.calbetro.rtc;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.livekit.android.renderer.TextureViewRenderer;

import livekit.org.webrtc.VideoTrack;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import io.livekit.android.room.track.LocalVideoTrack;

/**
 * Video view hosting a LiveKit renderer that binds either the local camera
 * track or a remote user's track, and waits for the track if it has not
 * arrived yet.
 */
@Keep
public final class AppVideoView extends FrameLayout {

    private final TextureViewRenderer renderer;

    /** Whether the renderer has been initialised by an engine. */
    private boolean initialised;

    /** User intent for the mirror. null = auto (mirror while a front camera
     *  is in use). */
    private @Nullable Boolean mirrorOverride;

    private @Nullable AppEngine localEngine;
    private @Nullable AppEngine remoteEngine;
    private @Nullable String targetUid;
    private boolean targetLocal;
    private @Nullable AppEngine targetEngine;

    /** Waiting-for-track state. */
    private @Nullable AppRemoteUser waitingFor;
    private @Nullable AppEngine waitingLocal;
    private @Nullable AppEngine waitingEngine;

    /** What is attached right now, and whether it was attached as a WebRTC sink. */
    private boolean attachedSink;
    private @Nullable VideoTrack attachedRtc;

    private @Nullable io.livekit.android.room.track.VideoTrack attachedTrack;

    public AppVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        renderer = new TextureViewRenderer(context);
        addView(renderer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public AppVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Mask 4 makes the three-argument constructor use defStyleAttr 0, while the given attrs
        // are kept.
        this(context, attrs, 0, 4, null);
    }

    public AppVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int mask,
            @Nullable DefaultConstructorMarker marker) {
        // Bit 2 replaces attrs with null and bit 4 replaces defStyleAttr with 0. For example, mask
        // 6 yields (context, null, 0).
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public AppVideoView(@NonNull Context context) {
        this(context, null, 0, 6, null);
    }

    private void applyMirror() {
        AppEngine e = localEngine;
        // An explicit override always wins. Otherwise the view mirrors only while bound to a local
        // engine whose camera is the front one, so remote views never mirror automatically.
        renderer.setMirror(mirrorOverride != null ? mirrorOverride : (e != null && e.getLocalCameraIsFront()));
    }

    private void bind(@NonNull AppEngine engine, @NonNull io.livekit.android.room.track.VideoTrack track) {
        VideoTrack rtc;
        // If reading the WebRTC track fails, it counts as absent, which sends even a local track
        // down the renderer-attach path.
        try { rtc = track.getRtcTrack(); } catch (Throwable t) { rtc = null; }
        // already bound
        if (track == attachedTrack && rtc == attachedRtc) return;

        // This must run before the attached fields are overwritten, because unbind() detaches
        // using them. It also keeps the renderer from being fed by two tracks at once.
        unbind();

        // The first engine that binds initialises the renderer. Later engines reuse it until
        // release() clears the flag.
        if (!initialised) {
            engine.initRenderer(renderer);
            initialised = true;
        }

        // Local tracks with a WebRTC track bind via the WebRTC sink API;
        // everything else goes through the track's own renderer attach.
        boolean useSink = (track instanceof LocalVideoTrack) && (rtc != null);
        if (useSink) {
            rtc.addSink(renderer);
        } else {
            track.addRenderer(renderer);
        }

        // Recorded so that unbind() detaches through the same API that attached.
        attachedSink = useSink;
        attachedTrack = track;
        attachedRtc = rtc;
    }

    private void bindLocal(@NonNull AppEngine engine) {
        // Leaves any wait list and any remote list first, so the view is registered with at most
        // one role.
        clearWait();
        clearRemote();
        localEngine = engine;
        // Registered even when no track exists yet, so that localTrackArrived and refreshLocal can
        // reach this view.
        engine.getLocalViews().add(this);
        applyMirror();
        io.livekit.android.room.track.VideoTrack track = engine.getLocalVideoTrack();
        // With no track, the view becomes a waiter and stops showing whatever it showed before.
        if (track == null) {
            waitingLocal = engine;
            waitingEngine = engine;
            engine.getTrackWaiters().add(this);
            unbind();
            return;
        }
        bind(engine, track);
    }

    private void bindRemote(@NonNull AppEngine engine, @NonNull AppRemoteUser user) {
        clearWait();
        clearLocal();
        // The old engine's remote list is left only when the engine actually changes.
        if (remoteEngine != engine) {
            if (remoteEngine != null) remoteEngine.getRemoteViews().remove(this);
            remoteEngine = engine;
        }
        engine.getRemoteViews().add(this);
        applyMirror();
        io.livekit.android.room.track.VideoTrack track = user.getVideoTrack();
        if (track == null) {
            waitingFor = user;
            waitingEngine = engine;
            engine.getTrackWaiters().add(this);
            unbind();
            return;
        }
        bind(engine, track);
    }

    private void clearLocal() {
        if (localEngine != null) localEngine.getLocalViews().remove(this);
        localEngine = null;
    }

    private void clearRemote() {
        if (remoteEngine != null) remoteEngine.getRemoteViews().remove(this);
        remoteEngine = null;
    }

    private void clearWait() {
        if (waitingEngine != null) waitingEngine.getTrackWaiters().remove(this);
        waitingFor = null;
        waitingLocal = null;
        waitingEngine = null;
    }

    private void unbind() {
        try {
            if (attachedSink) {
                VideoTrack rtc = attachedRtc;
                if (rtc != null) rtc.removeSink(renderer);
            } else {
                io.livekit.android.room.track.VideoTrack p = attachedTrack;
                if (p != null) p.removeRenderer(renderer);
            }
        } catch (Throwable ignored) {
        }
        // Failures while detaching are ignored. The fields are still cleared, so isRendering()
        // reports false afterwards.
        attachedSink = false;
        attachedTrack = null;
        attachedRtc = null;
    }

    /** Bind a remote user (waits for their track if not here yet). */
    public void attach(@NonNull AppEngine engine, @NonNull AppRemoteUser u) {
        // The target is kept apart from the live bindings so that onAttachedToWindow can rebuild
        // them after a window detach.
        this.targetEngine = engine;
        this.targetLocal = false;
        this.targetUid = u.getUid();
        bindRemote(engine, u);
    }

    /** Bind the local camera (waits for the engine to have one if not yet). */
    public void attachLocal(@NonNull AppEngine engine) {
        this.targetEngine = engine;
        this.targetLocal = true;
        this.targetUid = null;
        bindLocal(engine);
    }

    /** Release all references. */
    public void detach() {
        this.targetEngine = null;
        this.targetLocal = false;
        this.targetUid = null;
        clearWait();
        clearLocal();
        clearRemote();
        unbind();
    }

    /** uid this view is bound to while it is bound to a remote engine, else null. */
    public @Nullable String getBoundUid() {
        // targetUid survives a window detach, but this returns null then, because remoteEngine has
        // been cleared.
        return remoteEngine != null ? targetUid : null;
    }

    /** true while a track is attached to the renderer. */
    public boolean isRendering() {
        return attachedTrack != null;
    }

    /** Rebinds when the engine this view waits on or shows locally got a new local track. */
    public void localTrackArrived(@NonNull AppEngine engine) {
        // waitingLocal is set only while waiting for a track. refreshLocal still requires
        // localEngine to be this engine.
        if (waitingLocal == engine || localEngine == engine) {
            refreshLocal(engine);
        }
    }

    /** Re-applies the mirror and rebinds the engine's current local track. */
    public void refreshLocal(@NonNull AppEngine engine) {
        // Ignores engines that this view is not showing locally.
        if (localEngine != engine) return;
        applyMirror();
        io.livekit.android.room.track.VideoTrack track = engine.getLocalVideoTrack();
        if (track == null) {
            unbind();
            return;
        }
        bind(engine, track);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        AppEngine engine = targetEngine;
        if (engine == null) return;
        if (targetLocal) {
            bindLocal(engine);
        } else {
            String uid = targetUid;
            if (uid != null) {
                AppRemoteUser user = engine.getUser(uid);
                // If the user is no longer known, the view stays unbound and is not registered as
                // a waiter, so only a new attach call rebinds it.
                if (user != null) bindRemote(engine, user);
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // drop all bindings but keep the target so a later attach rebinds it
        clearWait();
        clearLocal();
        clearRemote();
        unbind();
        super.onDetachedFromWindow();
    }

    /** Rebinds when the bound remote user's track changed. */
    public void remoteTrackChanged(@NonNull AppEngine engine, @NonNull AppRemoteUser user) {
        // Rebinds only when the track object differs, which avoids a needless unbind and reattach.
        if (remoteEngine == engine
                && Intrinsics.areEqual(targetUid, user.getUid())
                && user.getVideoTrack() != attachedTrack) {
            bindRemote(engine, user);
        }
    }

    /** Binds the user this view is waiting for once their track arrives. */
    public void trackArrived(@NonNull AppEngine engine, @NonNull AppRemoteUser user) {
        // Matching is by uid, not by object, so a different AppRemoteUser instance for the same
        // uid still binds.
        if (Intrinsics.areEqual(waitingFor != null ? waitingFor.getUid() : null,
                user.getUid())) {
            bindRemote(engine, user);
        }
    }

    /** Manual mirror override. */
    public void setMirror(boolean on) {
        mirrorOverride = on;
        applyMirror();
    }

    public void resetMirror() {
        mirrorOverride = null;
        applyMirror();
    }

    /** Detaches and releases the renderer. */
    public void release() {
        detach();
        TextureViewRenderer r = renderer;
        // resets the renderer's init flag and releases its backing renderer
        r.release();
        // Cleared so that the next bind initialises the renderer again.
        initialised = false;
    }
}
