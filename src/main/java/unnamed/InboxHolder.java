package unnamed;

/** The inbox tab that an official channel row opens its channel from. */
public final class InboxHolder {
    public final InboxFragment fragment;

    public InboxHolder(InboxFragment fragment) {
        this.fragment = fragment;
    }
}
