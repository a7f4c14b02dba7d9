package unnamed;

import java.util.List;

/** Stands for a library's channel opener as SinkFactory calls it (a Kotlin default-argument form): each set bit of mask leaves that argument out. */
public final class ChannelOpener {
    private ChannelOpener() {}

    public static OpenedChannel open(Object channel, ContentType contentType, Hasher crcHasher, AddressFilter acceptAddressesFilter,
            Object options, List configuredTransportInfos, List connectInfos, List protocolStates, int mask) {
        return new OpenedChannel(channel, (mask & 1) != 0 ? null : contentType, (mask & 2) != 0 ? null : crcHasher,
                (mask & 4) != 0 ? null : acceptAddressesFilter, (mask & 8) != 0 ? null : options,
                (mask & 16) != 0 ? null : configuredTransportInfos, (mask & 32) != 0 ? null : connectInfos,
                (mask & 64) != 0 ? null : protocolStates);
    }
}
