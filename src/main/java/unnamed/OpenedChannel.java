/*
 * Record of a channel together with what it was opened with: content type, CRC hasher, address
 * filter, options, and the transport, connect and protocol-state lists. The constructor only
 * stores them in final fields.
 */
package unnamed;

import java.util.List;

/** Stands for a library's opened channel: the channel with the options it was opened with. */
public final class OpenedChannel {
    public final Object channel;
    public final ContentType contentType;
    public final Hasher crcHasher;
    public final AddressFilter acceptAddressesFilter;
    public final Object options;
    public final List configuredTransportInfos;
    public final List connectInfos;
    public final List protocolStates;

    /**
     * The lists are stored as the same references, so later changes made through them show here.
     */
    public OpenedChannel(Object channel, ContentType contentType, Hasher crcHasher, AddressFilter acceptAddressesFilter,
            Object options, List configuredTransportInfos, List connectInfos, List protocolStates) {
        this.channel = channel;
        this.contentType = contentType;
        this.crcHasher = crcHasher;
        this.acceptAddressesFilter = acceptAddressesFilter;
        this.options = options;
        this.configuredTransportInfos = configuredTransportInfos;
        this.connectInfos = connectInfos;
        this.protocolStates = protocolStates;
    }
}
