package unnamed;

/**
 * Immutable pair of a {@link ConfigHolder3} and a {@link PairedConfig}.
 */
public final class ConnectionPair {

    public final ConfigHolder3 first;

    public final PairedConfig second;

    public ConnectionPair(ConfigHolder3 connectionManager, PairedConfig networkType) {
        first = connectionManager;
        second = networkType;
    }
}
