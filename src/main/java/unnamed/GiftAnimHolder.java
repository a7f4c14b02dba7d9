package unnamed;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;

import java.net.URL;
import java.util.ArrayDeque;
import java.util.IdentityHashMap;

/**
 * The full-screen gift overlay of the live room and the chat: plays queued gift animations one at
 * a time (SVGA, MP4 or a still image). Each play has an id; a delayed DispatchRunnable5 (kind 3)
 * ends a play that runs too long, and a late callback of an old id is ignored.
 */
public final class GiftAnimHolder implements SVGACallback {
    public static final long IMAGE_MS = 3000L;
    public static final long MAX_MS = 12000L;

    public final View root;
    public final SVGAImageView animView;
    public final ImageView stillView;
    public final VideoView videoView;
    public final TextView comboView;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ArrayDeque<OverlayMedia> queue = new ArrayDeque<>();
    private final IdentityHashMap<OverlayMedia, Integer> combos = new IdentityHashMap<>();
    public OverlayMedia current;
    public boolean playing;
    public boolean released;
    public int currentId;
    public DispatchRunnable5 nextTask;
    /** Told about the overlay's playback; the room clears it when it closes. */
    public Object listener;

    public GiftAnimHolder(View root) {
        this.root = root;
        animView = root.findViewById(ViewIds.giftOverlaySvgaId);
        stillView = root.findViewById(ViewIds.giftOverlayImageId);
        videoView = root.findViewById(ViewIds.giftOverlayVideoId);
        comboView = root.findViewById(ViewIds.giftOverlayComboId);
        animView.setLoops(1);
        animView.setCallback(this);
        clearViews();
    }

    /** A gift line from the room: its asset plays, with the quantity as a combo when above one. */
    public void addGift(ChatMessage message) {
        String url = PreviewUrlResolver.resolve(message.assetUrl);
        if (url == null) return;
        OverlayMedia media = new OverlayMedia(url, message.assetType);
        if (message.quantity > 1) combos.put(media, message.quantity);
        play(media);
    }

    public void play(OverlayMedia media) {
        if (released || media == null || media.url == null) return;
        queue.add(media);
        if (!playing) start(currentId);
    }

    /** The play with this id is over: the next queued one starts. */
    public void start(int id) {
        if (released || id != currentId) return;
        OverlayMedia next = queue.poll();
        Integer combo = combos.remove(next);
        current = next;
        playing = next != null;
        if (next == null) {
            clearViews();
            return;
        }
        int playId = ++currentId;
        String type = next.type == null ? "" : next.type.toUpperCase();
        root.setVisibility(View.VISIBLE);
        if (combo != null) {
            comboView.setText("x" + combo);
            comboView.setVisibility(View.VISIBLE);
        }
        long limit = MAX_MS;
        if (type.equals("SVGA")) {
            animView.setVisibility(View.VISIBLE);
            try {
                new SVGAParser(root.getContext()).decodeFromURL(new URL(next.url), new AnimationTask(this, playId));
            } catch (Exception e) {
                limit = 0L;
            }
        } else if (type.equals("MP4") || type.equals("VIDEO")) {
            videoView.setVisibility(View.VISIBLE);
            videoView.setOnCompletionListener(mp -> finish(playId));
            videoView.setOnErrorListener((mp, what, extra) -> { finish(playId); return true; });
            videoView.setVideoURI(Uri.parse(next.url));
            videoView.start();
        } else {
            stillView.setVisibility(View.VISIBLE);
            Glide.with(stillView).load(next.url).into(stillView);
            limit = IMAGE_MS;
        }
        nextTask = new DispatchRunnable5(this, playId, limit);
        handler.postDelayed(nextTask, limit);
    }

    private void finish(int id) {
        if (released || id != currentId) return;
        reset();
        start(id);
    }

    /** Stops what plays and drops its timer; the queue stays. */
    public void reset() {
        if (nextTask != null) {
            handler.removeCallbacks(nextTask);
            nextTask = null;
        }
        animView.stopAnimation(true);
        videoView.stopPlayback();
        clearViews();
    }

    public void clearViews() {
        animView.setVisibility(View.GONE);
        stillView.setVisibility(View.GONE);
        stillView.setImageDrawable(null);
        videoView.setVisibility(View.GONE);
        comboView.setVisibility(View.GONE);
    }

    @Override
    public void onFinished() {
        finish(currentId);
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onRepeat() {
    }

    @Override
    public void onStep(int frame, double percentage) {
    }
}
