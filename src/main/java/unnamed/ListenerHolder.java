package unnamed;

public final class ListenerHolder extends ConfigBase {
    public final RemoteTrackPublication listener;

    /**
     * getClass throws NullPointerException on a null repository; the repository itself is not
     * kept.
     */
    public ListenerHolder(ConfigOwner command, RemoteTrackPublication context, RoomSession repository) {
        super();
        repository.getClass();
        this.listener = context;
    }
}
