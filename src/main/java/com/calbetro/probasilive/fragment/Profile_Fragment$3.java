package com.calbetro.probasilive.fragment;

import android.media.MediaPlayer;

import com.calbetro.probasilive.widget.LoopingVideoView;

import unnamed.LifecycleSource;
import unnamed.LifecycleWatcher;

/**
 * Follows the view lifecycle it is added to: pauses playback on pause, resumes it on resume and
 * frees the player on destroy.
 */
class Profile_Fragment$3
        implements LifecycleWatcher {


    public final LoopingVideoView videoView;

    public Profile_Fragment$3(LoopingVideoView view) {
        super();
        videoView = view;
    }

    @Override
    public final void onDestroy(LifecycleSource owner) {
        videoView.releasePlayer();
    }

    @Override
    public final void onPause(LifecycleSource owner) {
        LoopingVideoView view = videoView;
        view.prepared = false;
        MediaPlayer mp = view.mediaPlayer;
        // The player may not exist yet, so pause only when one is present and playing.
        if (mp != null && mp.isPlaying()) {
            view.mediaPlayer.pause();
        }
    }

    @Override
    public final void onResume(LifecycleSource owner) {
        LoopingVideoView view = videoView;
        view.prepared = true;
        MediaPlayer mp = view.mediaPlayer;
        if (mp != null && !mp.isPlaying()) {
            view.mediaPlayer.start();
        }
    }
}
