package unnamed;

// Stands for appcompat's ViewPropertyAnimatorListener: told when a group of animators starts and when it ends.
public interface GroupAnimationListener {
    void onStart();

    void onEnd();
}
