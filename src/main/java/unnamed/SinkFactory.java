/*
 * Opens a channel on a sink's underlying channel through ChannelOpener after dropping the optional
 * arguments selected by the mask; mask 5, for instance, sets contentType and hostsFilter to null.
 * A sink whose closeState reports closed is not opened, and the sink goes to Failures.failState
 * with an " after close." message instead.
 */
package unnamed;

import java.util.List;

public interface SinkFactory {

    // Each set bit of mask makes the matching optional argument fall back to null.
    static OpenedChannel open(ChannelSink sink, ContentType contentType, Hasher crcHasher, AddressFilter hostsFilter,
            List configuredTransportInfos, List connectInfos, List protocolStates, int mask) {
        ContentType contentType2 = (mask & 1) != 0 ? null : contentType;
        Hasher crcHasher2 = (mask & 2) != 0 ? null : crcHasher;
        AddressFilter acceptAddressesFilter2 = (mask & 4) != 0 ? null : hostsFilter;
        List configuredTransportInfos2 = (mask & 8) != 0 ? null : configuredTransportInfos;
        List connectInfos2 = (mask & 16) != 0 ? null : connectInfos;
        List protocolStates2 = (mask & 32) != 0 ? null : protocolStates;

        boolean z = false;
        if (!sink.closeState.isClosed()) {
            z = true;
        }
        if (z) {
            return ChannelOpener.open(sink.channel, contentType2, crcHasher2, acceptAddressesFilter2, null,
                    configuredTransportInfos2, connectInfos2, protocolStates2, 8);
        }
        Failures.failState("", sink, " after close.");
        return null;
    }
}
