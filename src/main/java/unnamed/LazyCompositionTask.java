package unnamed;

/** Stands for lottie's LottieDrawable.LazyCompositionTask (private there): work kept until a composition is set. */
public interface LazyCompositionTask {
    void run();
}
