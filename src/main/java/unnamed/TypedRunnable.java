/*
 * Sets Lottie frame bounds from a marker name when run. Kind 0 sets the minimum frame, kind 1 the
 * maximum frame, and any other kind sets both from the same marker through setMinAndMaxFrame.
 */
package unnamed;

import com.airbnb.lottie.LottieDrawable;

public final class TypedRunnable
implements LazyCompositionTask {
    public final byte kind;
    public final LottieDrawable host;
    public final String argument;

    public TypedRunnable(LottieDrawable host, String argument, byte kind) {
        this.kind = kind;
        this.host = host;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.host.setMinFrame(this.argument);
                return;
            case 1:
                this.host.setMaxFrame(this.argument);
                return;
            default:
                this.host.setMinAndMaxFrame(this.argument);
                return;
        }
    }
}
