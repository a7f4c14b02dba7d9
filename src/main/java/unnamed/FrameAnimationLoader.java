/*
 * Loads an animation's frames one at a time through Glide. loadNextFrame takes the delay at the
 * current index, advances the index with wraparound, and requests the next frame into a
 * PendingFrame carrying its display time. onFrameReady makes an arrived frame current, invalidates
 * the registered AnimatedDrawables, counts their loops, sends the replaced frame as message 2 to
 * the main-thread handler, and requests the next frame. The running, loadPending and cleared flags
 * gate this chain.
 */
package unnamed;

import com.bumptech.glide.RequestBuilder;

import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;

public final class FrameAnimationLoader {

    public final FrameSequence frameSource;
    public boolean running;
    public boolean loadPending;
    public boolean cleared;
    public PendingFrame pendingFrame;
    public Bitmap firstFrame;
    public RequestBuilder requestBuilder;
    public PendingFrame currentFrame;
    public final ArrayList callbacks;
    public final GlideRequestManager requestManager;
    public final BitmapRecycler bitmapPool;
    public final Handler handler;
    public int frameWidth;
    public PendingFrame nextFrame;
    public int frameHeight;
    public int frameBytes;

    public FrameAnimationLoader(com.bumptech.glide.a context, FrameSequence frames, int width, int height, Bitmap initialFrame) {
        BitmapRecycler bitmapPool = context.a;
        ContextWrapper glideContext = context.c;
        GlideRequestManager manager = com.bumptech.glide.a.e(glideContext.getBaseContext());

        RequestBuilder builder = com.bumptech.glide.a.e(glideContext.getBaseContext())
                .asType(Bitmap.class)
                .apply(GlideRequestManager.BITMAP_OPTIONS)
                .apply(((LoadOptions) ((LoadOptions) ((LoadOptions) new LoadOptions().withModeFilter(ModeFilter.MODE_B))
                        .useAnimationPool()).skipMemoryCache()).override(width, height));

        this.callbacks = new ArrayList();
        this.requestManager = manager;
        // The handler runs on the main looper, so messages sent through it, message 2 included,
        // are handled on the main thread.
        this.handler = new Handler(Looper.getMainLooper(), new FrameHandlerCallback(this, (byte) 0));
        this.bitmapPool = bitmapPool;
        this.requestBuilder = builder;
        this.frameSource = frames;

        setFrameTransformation(IdentityTransformation.INSTANCE, initialFrame);
    }

    public final void loadNextFrame() {
        // Does nothing while paused or while a request is in flight, so at most one frame request
        // is outstanding.
        if (!this.running || this.loadPending) {
            return;
        }
        if (this.pendingFrame != null) {
            PendingFrame frame = this.pendingFrame;
            this.pendingFrame = null;
            onFrameReady(frame);
            return;
        }
        this.loadPending = true;
        FrameSequence frames = this.frameSource;
        FrameHeader header = frames.header;
        long delayMs = 0;
        int frameCount = header.frameCount;
        // The delay is 0 before the first frame (index below 0) or when there are no frames, and
        // -1 for an index past the end. For example, index 2 with delays 100, 80, 120 gives 120.
        if (frameCount > 0 && frames.frameIndex >= 0) {
            if (frames.frameIndex >= 0 && frames.frameIndex < frameCount) {
                delayMs = ((FrameInfo) header.frames.get(frames.frameIndex)).delay;
            } else {
                delayMs = -1;
            }
        }
        long targetTime = (SystemClock.uptimeMillis() + delayMs);
        FrameHeader header2 = frames.header;
        // The index wraps after the last frame: with 3 frames, 2 becomes 0 and a starting -1
        // becomes 0. frameCount must be positive, since modulo 0 throws ArithmeticException.
        frames.frameIndex = (frames.frameIndex + 1) % header2.frameCount;
        this.nextFrame = new PendingFrame(handler, frames.frameIndex, targetTime);
        RequestBuilder request = this.requestBuilder;
        // A new random signature makes each request differ from the previous one, even though the
        // model, frames, is the same object.
        SignatureKey signature = new SignatureKey(Math.random());
        RequestBuilder displayRequest = request.apply((LoadOptions) new LoadOptions().signature(signature)).load(frames);
        displayRequest.into(nextFrame, displayRequest);
    }

    public final void onFrameReady(PendingFrame frame) {
        this.loadPending = false;
        // After clear the frame is never shown; it goes to the handler as message 2, like a
        // replaced frame.
        if (this.cleared) {
            handler.obtainMessage(2, frame).sendToTarget();
        } else if (!this.running) {
            this.pendingFrame = frame;
        } else {
            // A frame with no resource is not shown, but it still triggers the next load.
            if (frame.resource != null) {
                // The initial bitmap is needed only until the first loaded frame arrives, so it
                // goes back to the bitmap pool then.
                if (this.firstFrame != null) {
                    bitmapPool.put(this.firstFrame);
                    this.firstFrame = null;
                }
                PendingFrame previousFrame = this.currentFrame;
                this.currentFrame = frame;
                for (int i = this.callbacks.size() - 1; i >= 0; i--) {
                    AnimatedDrawable drawable = (AnimatedDrawable) this.callbacks.get(i);
                    Drawable.Callback callback = drawable.getCallback();
                    while (callback instanceof Drawable) {
                        callback = ((Drawable) callback).getCallback();
                    }
                    // A callback chain that ends in null means the drawable has no host, so the
                    // drawable is stopped.
                    if (callback == null) {
                        drawable.stop();
                        drawable.invalidateSelf();
                    } else {
                        drawable.invalidateSelf();
                        FrameAnimationLoader loader = (FrameAnimationLoader) drawable.state.frameLoader;
                        int currentFrameIndex = -1;
                        if (loader.currentFrame != null) {
                            currentFrameIndex = loader.currentFrame.index;
                        }
                        int j = drawable.maxLoopCount;
                        FrameHeader header = loader.frameSource.header;
                        // Showing the last index counts as one loop, for example index 9 of 10
                        // frames.
                        if (currentFrameIndex == header.frameCount - 1) {
                            drawable.loopCount++;
                        }
                        // A maxLoopCount of -1 loops forever. Otherwise the drawable stops when
                        // loopCount reaches the limit, for example after the third pass when the
                        // limit is 3.
                        if (j != -1 && drawable.loopCount >= j) {
                            drawable.stop();
                        }
                    }
                }
                if (previousFrame != null) {
                    handler.obtainMessage(2, previousFrame).sendToTarget();
                }
            }
            loadNextFrame();
        }
    }

    public final void setFrameTransformation(FrameTransformation transformation, Bitmap initialFrame) {
        // initialFrame must be non-null. Its width, height and byte size are stored for the whole
        // animation, and the transformation is added to the builder used for every later frame.
        Checks.checkNotNull(initialFrame, "Argument must not be null");
        this.firstFrame = initialFrame;
        this.requestBuilder = this.requestBuilder.apply(new LoadOptions().transform(transformation, true));
        this.frameBytes = BitmapUtils.getByteSize(initialFrame);
        this.frameWidth = initialFrame.getWidth();
        this.frameHeight = initialFrame.getHeight();
    }
}
