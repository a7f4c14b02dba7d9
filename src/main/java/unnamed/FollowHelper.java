package unnamed;

/** The follow button's owner on a people row (MultiActionClickListener kind 13). */
public final class FollowHelper {
    public final FollowManager manager;

    public FollowHelper(FollowManager manager) {
        this.manager = manager;
    }
}
