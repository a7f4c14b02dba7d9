/*
 * Shared listener that turns the callbacks of every animator in owner's group into one start and
 * one end for the group listener. The running flag lets only the first onStart through. onEnd
 * counts finishes, and when the count reaches the group's animator count it reports the end and
 * resets the count, the flag and owner.started, so the group can run again.
 */
package unnamed;

public final class CountdownCallback extends AnimationListenerBase {
    public final AnimatorGroup owner;
    public boolean running;
    public int completedCount;

    public CountdownCallback(AnimatorGroup owner) {
        super();
        this.owner = owner;
        this.running = false;
        this.completedCount = 0;
    }

    @Override  // AnimationListenerBase
    public final void onStart() {
        if(!this.running) {
            this.running = true;
            GroupAnimationListener listener = this.owner.listener;
            if(listener != null) {
                listener.onStart();
            }
        }
    }

    @Override  // AnimationListenerBase
    public final void onEnd() {
        // With three animators, only the third onEnd call reaches the group listener.
        int count = this.completedCount + 1;
        this.completedCount = count;
        // Only report the end once every animator of the group has finished.
        if(count == this.owner.animators.size()) {
            GroupAnimationListener listener = this.owner.listener;
            if(listener != null) {
                listener.onEnd();
            }

            this.completedCount = 0;
            this.running = false;
            this.owner.started = false;
        }
    }
}
