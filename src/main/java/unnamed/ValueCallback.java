package unnamed;

/** Stands for lottie's LottieValueCallback as its copies call it: a value set from outside, or one worked out from the frame it is asked for. */
public abstract class ValueCallback {
    public final byte kind;
    public Object value;

    public ValueCallback(byte kind) {
        this.kind = kind;
    }

    public abstract Object interpolate(TouchState2 frameInfo);
}
