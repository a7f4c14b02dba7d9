/*
 * Shows one preview URL in a stack of four full-size children: a backdrop image, a main image, an
 * SVGA player and a video TextureView. show resolves and classifies the URL, resets the previous
 * content, and reveals only the child that fits the media kind. A generation counter, bumped on
 * every show and reset, lets late SVGA loads see that they are stale. Video playback starts only
 * when a path, a surface and a visible window are all present, so startPlayback is called from
 * show, from surface creation and from window visibility changes, and whichever comes last starts
 * the player.
 */
package com.calbetro.probasilive.room;


import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.opensource.svgaplayer.SVGAImageView;

import java.io.File;
import java.util.Locale;

import unnamed.AnimatedImageLoader;
import unnamed.PreviewUrlResolver;
import unnamed.SharedState;
import unnamed.SvgaCache;
import unnamed.SvgaCallback;

/**
 * Shows one preview media item: image, SVG, SVGA, or video.
 * Behind an SVGA or video it can show a still fallback image as a backdrop.
 */
public class ThemeView extends FrameLayout implements TextureView.SurfaceTextureListener {

    public final ImageView backdropImage;
    public final ImageView mainImage;
    public final SVGAImageView svgaView;
    public final TextureView videoView;
    public MediaPlayer mediaPlayer;
    public Surface surface;
    public String videoPath;
    public String currentUrl;

    /**
     * Incremented by reset and again by show; an async callback compares its captured token with
     * this value and drops its result when they differ.
     */
    public int generation;

    public ThemeView(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        backdropImage = new ImageView(ctx);
        backdropImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mainImage = new ImageView(ctx);
        mainImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        svgaView = new SVGAImageView(ctx);
        svgaView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // A loop count of 0 makes SVGAImageView repeat the animation without end.
        svgaView.setLoops(0);
        videoView = new TextureView(ctx);
        videoView.setSurfaceTextureListener(this);
        LayoutParams match = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Child order sets the drawing order: the backdrop is at the bottom and the video is on
        // top, so the backdrop stays visible behind a transparent or still-loading SVGA or video.
        addView(backdropImage, match);
        addView(mainImage, new LayoutParams(match));
        addView(svgaView, new LayoutParams(match));
        addView(videoView, new LayoutParams(match));
        backdropImage.setVisibility(GONE);
        mainImage.setVisibility(GONE);
        svgaView.setVisibility(GONE);
        videoView.setVisibility(GONE);
        setVisibility(GONE);
        // The preview does not take clicks or focus, so touches fall through to whatever lies
        // beneath it.
        setClickable(false);
        setFocusable(false);
    }

    /** Shows mediaUrl; fallbackUrl is used as a still backdrop behind SVGA or video. */
    public final void show(String mediaUrl, String fallbackUrl) {
        String url = PreviewUrlResolver.resolve(mediaUrl);
        // A null or empty resolved URL clears the preview and hides the whole view.
        if (url == null || url.isEmpty()) {
            reset();
            return;
        }
        // Same URL already shown: nothing to do, so the preview does not flicker.
        if (url.equals(currentUrl)) return;
        // reset bumps generation, and the pre-increment here bumps it again. For example, with
        // generation at 4, reset makes it 5 and the token is 6; a later reset makes it 7, so an
        // SVGA callback still holding 6 is ignored.
        reset();
        currentUrl = url;
        int token = ++generation;
        setVisibility(VISIBLE);
        String mediaKind = classifyMedia(url);
        String fallback = PreviewUrlResolver.resolve(fallbackUrl);
        // A backdrop is shown only behind SVGA or video, and only when the fallback is a different
        // URL that is itself a still (IMAGE or SVG). The short-circuit order means classifyMedia
        // never receives a null fallback.
        if (("SVGA".equals(mediaKind) || "VIDEO".equals(mediaKind)) && fallback != null && !fallback.isEmpty()
                && !fallback.equals(url) && !"VIDEO".equals(classifyMedia(fallback))
                && !"SVGA".equals(classifyMedia(fallback))) {
            backdropImage.setVisibility(VISIBLE);
            if ("SVG".equals(classifyMedia(fallback))) {
                AnimatedImageLoader.load(backdropImage, fallback, 0);
            } else {
                Glide.with(this).load(fallback).centerCrop().into(backdropImage);
            }
        }
        switch (mediaKind) {
            case "SVG":
                mainImage.setVisibility(VISIBLE);
                AnimatedImageLoader.load(mainImage, url, 0);
                break;
            case "SVGA":
                svgaView.setVisibility(VISIBLE);
                SvgaCache.getInstance(getContext()).load(url, false,
                        new SvgaCallback() {
                            @Override public void onComplete(com.opensource.svgaplayer.SVGAVideoEntity entity) {
                                // Drops the result if show or reset has run since this load began,
                                // so an old animation never replaces a newer preview.
                                if (generation != token) return;
                                svgaView.setVideoItem(entity);
                                svgaView.startAnimation();
                            }
                            @Override public void onError() {
                                // Leave the view empty when the animation cannot load.
                            }
                        });
                break;
            case "VIDEO":
                SharedState ss = SharedState.getInstance(getContext());
                // Plays a locally cached file when one exists; otherwise it streams the URL
                // directly and asks SharedState to prefetch it for later use.
                File cached = ss.getCachedFile(url);
                if (cached != null) {
                    videoPath = cached.getAbsolutePath();
                } else {
                    videoPath = url;
                    ss.prefetch(url);
                }
                // The video starts fully transparent and fades in only once its first frame
                // renders, so the backdrop stays visible instead of an empty surface.
                videoView.setAlpha(0f);
                videoView.setVisibility(VISIBLE);
                // This returns without playing if the surface does not exist yet;
                // onSurfaceTextureAvailable calls it again later.
                startPlayback();
                break;
            case "IMAGE":
            default:
                mainImage.setVisibility(VISIBLE);
                Glide.with(this).load(url).centerCrop().into(mainImage);
                break;
        }
    }

    /** Classifies a URL by its file extension, ignoring query and fragment. */
    public static String classifyMedia(String url) {
        // Query and fragment are cut off before the extension is matched, and case is ignored. For
        // example, "clip.MP4?t=1#x" becomes "clip.mp4" and is classified as VIDEO. Anything
        // without a known extension falls through to IMAGE.
        String clean = url;
        int q = clean.indexOf('?');
        if (q >= 0) clean = clean.substring(0, q);
        int hash = clean.indexOf('#');
        if (hash >= 0) clean = clean.substring(0, hash);
        clean = clean.toLowerCase(Locale.US);
        if (clean.endsWith(".svga")) return "SVGA";
        if (clean.endsWith(".mp4") || clean.endsWith(".webm")
                || clean.endsWith(".mov") || clean.endsWith(".3gp")
                || clean.endsWith(".mkv")) return "VIDEO";
        if (clean.endsWith(".svg")) return "SVG";
        return "IMAGE";
    }

    public final void reset() {
        ImageView backdrop = backdropImage;
        ImageView main = mainImage;
        // Invalidates any pending SVGA callback even when reset is called on its own.
        generation++;
        currentUrl = null;
        videoPath = null;
        releasePlayer();
        svgaView.stopAnimation(true);
        svgaView.setVideoItem(null);
        // Glide.with can throw when the view's host activity is already destroyed; catching it
        // lets the rest of the teardown still run.
        try {
            Glide.with(this).clear(main);
            Glide.with(this).clear(backdrop);
        } catch (Throwable ignored) {}
        main.setImageDrawable(null);
        backdrop.setImageDrawable(null);
        backdrop.setVisibility(GONE);
        main.setVisibility(GONE);
        svgaView.setVisibility(GONE);
        videoView.setVisibility(GONE);
        setVisibility(GONE);
    }

    public final void startPlayback() {
        // Needs all of: a path chosen by show, a surface from the TextureView, no existing player,
        // and a visible window. Whichever of these arrives last triggers playback through its own
        // call here.
        if (videoPath == null || surface == null) return;
        if (mediaPlayer != null) return;
        if (getWindowVisibility() != VISIBLE) return;
        try {
            MediaPlayer mp = new MediaPlayer();
            mp.setDataSource(videoPath);
            mp.setSurface(surface);
            mp.setLooping(true);
            mp.setVolume(0f, 0f);
            // The player is muted and looping. Every size report re-applies the center-crop
            // transform.
            mp.setOnVideoSizeChangedListener((player, w, h) -> applyVideoScale(w, h));
            mp.setOnPreparedListener(player -> {
                // Ignores a prepare that finishes after this player was released or replaced.
                if (mediaPlayer != player) return;
                applyVideoScale(player.getVideoWidth(), player.getVideoHeight());
                player.start();
            });
            mp.setOnInfoListener((player, what, extra) -> {
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    videoView.animate().alpha(1f).setDuration(150).start();
                }
                return false;
            });
            mp.setOnErrorListener((player, what, extra) -> {
                // Handle the error here: stop playback and hide the video view.
                releasePlayer();
                videoView.setVisibility(GONE);
                // Returning true marks the error as handled, so MediaPlayer does not also call a
                // completion listener.
                return true;
            });
            mp.prepareAsync();
            mediaPlayer = mp;
        } catch (Throwable t) {
            // Any failure while setting up the data source or surface leaves no player behind.
            releasePlayer();
        }
    }

    /** Scales the video to fill the view (center crop). */
    public final void applyVideoScale(int w, int h) {
        TextureView tv = videoView;
        int sw = tv.getWidth(), sh = tv.getHeight();
        // Skips work until both the video size and the view size are known.
        if (w <= 0 || h <= 0 || sw <= 0 || sh <= 0) return;
        // Picks the larger of the two fill ratios so the video covers the view on both axes. For
        // example, a 1000x500 view and a 640x480 video give s = max(1.5625, 1.042) = 1.5625.
        float s = Math.max((float) sw / w, (float) sh / h);
        Matrix m = new Matrix();
        // TextureView already stretches the frame to the view bounds, so the matrix scales
        // relative to that stretch around the center. In the example this gives x 1.0 and y 1.5,
        // and the vertical overflow is cropped evenly at the top and bottom.
        m.setScale(w * s / sw, h * s / sh, sw / 2f, sh / 2f);
        tv.setTransform(m);
    }

    public final void releasePlayer() {
        MediaPlayer mp = mediaPlayer;
        // The field is cleared before release so that startPlayback can create a fresh player
        // afterwards.
        mediaPlayer = null;
        if (mp != null) {
            try {
                // The error listener is detached first, so an error raised during release does not
                // run the handler that would hide the video view.
                mp.setOnErrorListener(null);
                mp.release();
            } catch (Throwable ignored) {}
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        releasePlayer();
        svgaView.stopAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    public final void onWindowVisibilityChanged(int v) {
        super.onWindowVisibilityChanged(v);
        if (v == VISIBLE) {
            startPlayback();
            // The SVGA animation resumes only if it is the kind on display.
            if (svgaView.getVisibility() == VISIBLE) svgaView.startAnimation();
        } else {
            // The player is released rather than paused; startPlayback rebuilds it from videoPath
            // when the window becomes visible again.
            releasePlayer();
            svgaView.pauseAnimation();
        }
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture st, int w, int h) {
        // Wraps the new texture for MediaPlayer; playback starts now if show already picked a
        // video.
        surface = new Surface(st);
        startPlayback();
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture st, int w, int h) {
        MediaPlayer mp = mediaPlayer;
        // Re-applies the crop, because the transform depends on the view size.
        if (mp != null) applyVideoScale(mp.getVideoWidth(), mp.getVideoHeight());
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture st) {
        releasePlayer();
        if (surface != null) surface.release();
        surface = null;
        // Returning true tells TextureView that it may release the SurfaceTexture itself, after
        // this view has dropped its player and Surface.
        return true;
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture st) {}
}
