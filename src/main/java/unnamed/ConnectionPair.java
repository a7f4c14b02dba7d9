package unnamed;

/**
 * Immutable pair of a {@link LibraryConfigHolder3} and a {@link PairedConfig}.
 */
public final class ConnectionPair {

    public final LibraryConfigHolder3 first;

    public final PairedConfig second;

    public ConnectionPair(LibraryConfigHolder3 connectionManager, PairedConfig networkType) {
        first = connectionManager;
        second = networkType;
    }
}
