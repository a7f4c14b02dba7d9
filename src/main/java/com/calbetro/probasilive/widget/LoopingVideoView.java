/*
 * Plays one video from a Uri, muted and looping, onto this view's surface texture and scales it to
 * cover the view. The view is its own surface texture listener. When the texture becomes
 * available, or when setVideo is called while it already is, startPlayback releases any earlier
 * player and surface, then builds a new MediaPlayer and prepares it asynchronously, with listener
 * objects attached for size and prepare events. applyCenterCrop turns videoWidth and videoHeight
 * into a transform and runs again on size changes. When the texture is destroyed, the player and
 * surface are released.
 */
package com.calbetro.probasilive.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import java.io.IOException;

import unnamed.PreparedListener;
import unnamed.VideoSizeListener;

/**
 * A {@link TextureView} that loops one muted video, center-cropped (never
 * letterboxed): the larger of the two axis scales is used so the video always
 * fills the view. The transform is built explicitly with a {@code Matrix} and
 * re-applied when the view size changes. Playback starts when the surface is
 * available.
 */
public class LoopingVideoView extends TextureView implements TextureView.SurfaceTextureListener {

    public Uri videoUri;
    public MediaPlayer mediaPlayer;
    public Surface surface;
    public int videoWidth;
    public int videoHeight;
    public boolean prepared;

    public LoopingVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoopingVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSurfaceTextureListener(this);
    }

    public final void applyCenterCrop() {
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        // This returns early until both the view and the video have non-zero sizes, which also
        // prevents division by zero.
        if (viewWidth == 0 || viewHeight == 0 || videoWidth == 0 || videoHeight == 0) {
            return;
        }
        // Example: view 1080x1920, video 1920x1080. scaleX is 0.5625 and scaleY is about 1.778, so
        // scale is 1.778. The matrix then scales x by about 3.16 and y by 1.0 around the centre,
        // so the video fills the height and its sides are cropped.
        float scaleX = viewWidth / (float) videoWidth;
        float scaleY = viewHeight / (float) videoHeight;
        float scale = Math.max(scaleX, scaleY);
        Matrix matrix = new Matrix();
        // The factors are relative to the view size because TextureView first stretches each frame
        // to the view, and this matrix replaces that stretch with a uniform cover scale.
        matrix.setScale(videoWidth * scale / viewWidth, videoHeight * scale / viewHeight, viewWidth / 2f, viewHeight / 2f);
        setTransform(matrix);
    }

    public final void startPlayback(SurfaceTexture surfaceTexture) {
        // Releasing first means each call starts with no player and no surface, whether it follows
        // a new Uri or a new texture.
        releasePlayer();
        if (videoUri == null) return;
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(getContext(), videoUri);
        } catch (IOException | IllegalArgumentException | SecurityException e) {
            // On a data-source failure the fields stay null, and nothing plays until setVideo or a
            // new texture starts again.
            player.release();
            return;
        }
        // A new Surface for each player.
        surface = new Surface(surfaceTexture);
        player.setSurface(surface);
        player.setLooping(true);
        player.setVolume(0f, 0f);
        player.setOnVideoSizeChangedListener(new VideoSizeListener(this, (byte) 1));
        player.setOnPreparedListener(new PreparedListener(this, (byte) 1));
        // The player is stored before prepareAsync so that releasePlayer can free it even while
        // preparation is still in progress.
        mediaPlayer = player;
        player.prepareAsync();
    }

    public final void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
    }

    public void setVideo(Uri uri) {
        videoUri = uri;
        // If the texture is not ready, only the Uri is stored, and onSurfaceTextureAvailable
        // starts playback later.
        if (isAvailable() && getSurfaceTexture() != null) {
            startPlayback(getSurfaceTexture());
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        startPlayback(surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        applyCenterCrop();
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        releasePlayer();
        // Returning true tells TextureView that it may release the SurfaceTexture itself now that
        // the player and surface are gone.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
