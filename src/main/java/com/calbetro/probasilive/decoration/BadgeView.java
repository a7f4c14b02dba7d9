/*
 * Renders one decoration in either a DecorationView child or a TextureView added after it, so the
 * texture draws on top. show() prefers animationUrl, resolves it, returns early for the current
 * URL, classifies the type and routes it. currentUrl and pendingVideoUrl are shared state; clear()
 * resets both so the next show() reloads even an identical URL.
 */
package com.calbetro.probasilive.decoration;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import com.calbetro.probasilive.network.model.ApiModels;

import unnamed.MultiSurfaceTextureListener;
import unnamed.PreviewUrlResolver;

/**
 * Renders a badge Decoration: static images and SVGA go through a DecorationView, VIDEO plays
 * muted and looping on a TextureView. The player is created in playVideo() and released in
 * clear() and onDetachedFromWindow().
 */
public class BadgeView extends FrameLayout {

    public static final int DEFAULT_STATE = 0;

    public final DecorationView decoration;
    public final TextureView videoTexture;
    public MediaPlayer mediaPlayer;
    public String currentUrl;
    public String pendingVideoUrl;   // video URL waiting for the surface to become available

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        decoration = new DecorationView(context);
        decoration.setLayoutParams(new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(decoration);

        videoTexture = new TextureView(context);
        videoTexture.setLayoutParams(new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        videoTexture.setVisibility(GONE);
        // Registered in the constructor so the listener is in place before the texture's surface
        // is created.
        videoTexture.setSurfaceTextureListener(new MultiSurfaceTextureListener(this, (byte) 0));
        addView(videoTexture);
    }

    public final void show(ApiModels.Decoration d) {
        if (d == null) {
            clear();
            return;
        }
        // An empty animationUrl counts as absent and falls back to imageUrl.
        String url = (d.animationUrl != null && !d.animationUrl.isEmpty())
                ? d.animationUrl : d.imageUrl;
        url = PreviewUrlResolver.resolve(url);
        if (url == null || url.trim().isEmpty()) {
            clear();
            return;
        }
        // Only clear(), or a null or blank input, resets currentUrl so an identical URL loads
        // again.
        if (url.equals(currentUrl)) return;
        currentUrl = url;

        // A non-empty assetType wins. Otherwise the suffix decides: "clip.MP4?t=1" lowercases, is
        // cut at '?' to "clip.mp4", and becomes VIDEO; a '?' at position 0 is not cut.
        String type;
        if (d.assetType != null && !d.assetType.isEmpty()) {
            type = d.assetType.toUpperCase();
        } else {
            String lower = url.toLowerCase();
            int q = lower.indexOf('?');
            if (q > 0) lower = lower.substring(0, q);
            if (lower.endsWith(".svga")) type = "SVGA";
            else if (lower.endsWith(".mp4") || lower.endsWith(".webm")) type = "VIDEO";
            else type = "STATIC";
        }

        if ("VIDEO".equals(type)) {
            decoration.clearContent();
            videoTexture.setVisibility(VISIBLE);
            if (videoTexture.isAvailable()) {
                playVideo(url);
            } else {
                // With no surface yet the URL is parked in pendingVideoUrl instead of being
                // played.
                pendingVideoUrl = url;
            }
        } else {
            // Releasing here stops a previous video when switching to an image or SVGA.
            releasePlayer();
            videoTexture.setVisibility(GONE);
            decoration.loadUrl(url);
        }
    }

    public final void clear() {
        currentUrl = null;
        pendingVideoUrl = null;
        releasePlayer();
        videoTexture.setVisibility(GONE);
        decoration.clearContent();
    }

    /**
     * stop() throws IllegalStateException in states such as still preparing; catching it lets
     * release() run anyway.
     */
    public final void releasePlayer() {
        if (mediaPlayer == null) return;
        try {
            mediaPlayer.stop();
        } catch (IllegalStateException ignored) {
        }
        mediaPlayer.release();
        mediaPlayer = null;
    }

    public final void playVideo(String url) {
        // Any parked URL is dropped first; if the surface texture is gone the method returns
        // without creating a player.
        pendingVideoUrl = null;
        releasePlayer();
        SurfaceTexture st = videoTexture.getSurfaceTexture();
        if (st == null) return;
        try {
            MediaPlayer mp = new MediaPlayer();
            // Assigned before setup so the error listener and the catch block can release this
            // same player.
            mediaPlayer = mp;
            mp.setSurface(new Surface(st));
            mp.setDataSource(getContext(), Uri.parse(url));
            mp.setVolume(0f, 0f); // muted
            mp.setLooping(true);
            mp.setOnPreparedListener(MediaPlayer::start);
            // Returning true marks the error handled, so the completion listener is not invoked.
            mp.setOnErrorListener((m, what, extra) -> {
                releasePlayer();
                videoTexture.setVisibility(GONE);
                return true;
            });
            mp.prepareAsync();
        } catch (Exception e) {
            releasePlayer();
            videoTexture.setVisibility(GONE);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        // Frees the player when the view leaves the window; currentUrl is kept.
        releasePlayer();
        super.onDetachedFromWindow();
    }
}
