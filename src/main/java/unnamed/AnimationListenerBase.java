package unnamed;

// Stands for appcompat's ViewPropertyAnimatorListenerAdapter: a group listener whose callbacks do nothing until overridden.
public abstract class AnimationListenerBase implements GroupAnimationListener {
    @Override
    public void onStart() {
    }

    @Override
    public void onEnd() {
    }
}
