package com.calbetro.probasilive.decoration;

import android.content.Context;
import android.util.AttributeSet;

import com.calbetro.probasilive.network.model.ApiModels;
import com.bumptech.glide.Glide;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAVideoEntity;

import unnamed.AnimatedImageLoader;
import unnamed.DecorationAnimationCallback;
import unnamed.PreviewUrlResolver;
import unnamed.SvgaCache;
import unnamed.ThermalListenerEntry;
import unnamed.ThermalStateManager;

/**
 * Shows a decoration by URL: SVGA files through SvgaCache, any other image through
 * AnimatedImageLoader or Glide. Playback pauses while the thermal level is raised.
 */
public class DecorationView extends SVGAImageView {

    public static final int DEFAULT_STATE = 0;

    public String currentUrl;
    /**
     * Bumped on every load and clear; each SVGA load hands the current value to its callback.
     */
    public long generation = 0L;

    public DecorationView(Context ctx) {
        super(ctx);
        setLoops(0);
        // Keep the current frame when the view is detached.
        setClearsAfterDetached(false);
        // Hidden until something is loaded.
        setVisibility(GONE);
    }

    /**
     * Added to ThermalStateManager.listeners on attach and removed on detach.
     */
    public final ThermalListenerEntry visibilityListener = new ThermalListenerEntry(this, (byte) 1);

    /** Invalidate any pending bind, clear content, and hide, so an async SVGA callback from a prior
     *  loadUrl can't show a stale decoration. */
    public final void clearContent() {
        generation++;
        currentUrl = null;
        stopAnimation();
        setVideoItem(null);
        Glide.with(getContext().getApplicationContext()).clear(this);
        setImageDrawable(null);
        setVisibility(GONE);
    }

    /**
     * animationUrl wins over imageUrl when it is non-empty.
     */
    public final void setDecoration(ApiModels.Decoration decoration) {
        if (decoration == null) {
            clearContent();
            return;
        }
        String url = (decoration.animationUrl != null && !decoration.animationUrl.isEmpty())
                ? decoration.animationUrl : decoration.imageUrl;
        loadUrl(url);
    }

    /** Load a raw image/animation URL. Picks SVGA vs image loading by the suffix.
     *  No-op when the URL is already current AND the view is showing. */
    public final void loadUrl(String rawUrl) {
        String url = PreviewUrlResolver.resolve(rawUrl);
        if (url == null || url.trim().isEmpty()) {
            clearContent();
            return;
        }
        // A hidden view with the same URL still reloads.
        if (url.equals(currentUrl) && getVisibility() == VISIBLE) return;
        // Captured before any async load, so that a later loadUrl() or clearContent() supersedes
        // this one.
        final long gen = ++generation;
        currentUrl = url;
        stopAnimation();
        // Drops the previous image so it is not shown while the new one loads.
        Glide.with(getContext().getApplicationContext()).clear(this);
        setImageDrawable(null);

        String lower = url.toLowerCase();
        int q = lower.indexOf('?');
        if (q > 0) lower = lower.substring(0, q);
        // The suffix test ignores the query string. Any non-SVGA URL is made visible before the
        // image has arrived.
        if (!lower.endsWith(".svga")) {
            setVisibility(VISIBLE);
            if (AnimatedImageLoader.isAnimated(url)) {
                AnimatedImageLoader.load(this, url, 0);
            } else {
                Glide.with(this).load(url).into(this);
            }
            return;
        }

        SVGAVideoEntity cached = (SVGAVideoEntity) SvgaCache.getInstance(getContext()).memoryCache.get("mute:" + url);
        // A memory-cache hit is bound synchronously; a miss loads through SvgaCache.
        if (cached != null) {
            setVideoItem(cached);
            setVisibility(VISIBLE);
            startAnimation();
            // Started and then paused right away while the thermal level is raised.
            if (ThermalStateManager.currentThermalLevel > 0) pauseAnimation();
        } else {
            SvgaCache.getInstance(getContext()).load(url, true, new DecorationAnimationCallback(this, gen));
        }
    }

    /** Start the SVGA if the view and its window are visible and it has content; re-pause it
     *  while the thermal level is raised. */
    public final void resumeAnimation() {
        // Does nothing while the view or its window is hidden, or when there is no content.
        if (getVisibility() != VISIBLE || getWindowVisibility() != VISIBLE || getDrawable() == null) return;
        startAnimation();
        if (ThermalStateManager.currentThermalLevel > 0) pauseAnimation();
    }

    @Override public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Register for thermal updates
        ThermalStateManager.registerThermalListener(getContext());
        ThermalStateManager.listeners.add(visibilityListener);
        // Posts thermalTarget only when enabled is false and the listener is registered, so
        // repeated attaches do not post again.
        if (!ThermalStateManager.enabled && ThermalStateManager.thermalListenerRegistered) {
            ThermalStateManager.enabled = true;
            ThermalStateManager.mainHandler.post(ThermalStateManager.thermalTarget);
        }
        resumeAnimation();
    }

    @Override public final void onDetachedFromWindow() {
        stopAnimation();
        ThermalStateManager.listeners.remove(visibilityListener);
        super.onDetachedFromWindow();
    }

    // Pause when the view is no longer visible, resume when it is again.
    @Override public final void onVisibilityAggregated(boolean isVisible) {
        super.onVisibilityAggregated(isVisible);
        if (isVisible) resumeAnimation(); else stopAnimation();
    }

    // Restart when the window comes back to the foreground, stop otherwise.
    @Override public final void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == VISIBLE) resumeAnimation(); else stopAnimation();
    }

    /**
     * All three constructors repeat the same setup, so a change to it has to be made in each of
     * them.
     */
    public DecorationView(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        setLoops(0);
        setClearsAfterDetached(false);
        setVisibility(GONE);
    }

    public DecorationView(Context ctx, AttributeSet attrs, int defStyleAttr) {
        super(ctx, attrs, defStyleAttr);
        setLoops(0);
        setClearsAfterDetached(false);
        setVisibility(GONE);
    }
}
