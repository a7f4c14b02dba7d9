package unnamed;

import java.util.ArrayList;

// Stands for appcompat's ViewPropertyAnimatorCompatSet: animators run together, with one listener for the group.
public final class AnimatorGroup {
    public final ArrayList animators = new ArrayList();
    public GroupAnimationListener listener;
    public boolean started;
}
