/*
 * Runnable that counts the given latch down once when run, so a thread waiting on it can proceed.
 * Any mode other than 0 first reads the TextureViewRenderer companion, which initialises that
 * class before the countdown.
 */
package unnamed;

import io.livekit.android.renderer.TextureViewRenderer;

import java.util.concurrent.CountDownLatch;

public final class LatchReleaser implements Runnable {
    public final byte mode;
    public final CountDownLatch latch;

    public LatchReleaser(CountDownLatch latch, byte mode) {
        this.mode = mode;
        this.latch = latch;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                this.latch.countDown();
                return;
            }
            default: {
                TextureViewRenderer.Companion companion = TextureViewRenderer.Companion;
                this.latch.countDown();
            }
        }
    }
}
