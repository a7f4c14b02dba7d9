package unnamed;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.Surface;
import android.view.TextureView;

import java.io.IOException;

/**
 * A TextureView that plays one video URL on its surface (MultiSurfaceTextureListener kind 1): a URL
 * asked for before the surface exists waits in pendingUrl until the surface is available.
 */
public final class VideoTextureView extends TextureView {
    public Surface surface;
    public String pendingUrl;
    public MediaPlayer player;

    public VideoTextureView(Context context) {
        super(context);
        setSurfaceTextureListener(new MultiSurfaceTextureListener(this, (byte) 1));
    }

    /** Plays url on the surface with player (a new one when null), or keeps it until the surface exists. */
    public final void play(MediaPlayer player, String url) {
        if (surface == null) {
            pendingUrl = url;
            return;
        }
        MediaPlayer p = player != null ? player : new MediaPlayer();
        try {
            p.reset();
            p.setDataSource(url);
        } catch (IOException | IllegalArgumentException | IllegalStateException | SecurityException e) {
            p.release();
            this.player = null;
            return;
        }
        p.setSurface(surface);
        p.setOnPreparedListener(MediaPlayer::start);
        this.player = p;
        p.prepareAsync();
    }

    public final void release() {
        if (player != null) {
            player.release();
            player = null;
        }
        if (surface != null) {
            surface.release();
        }
    }
}
