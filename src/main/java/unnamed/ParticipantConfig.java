/*
 * Keeps a participant's source and options; the encoder is only null-checked through getClass, and
 * trackInfo is not stored.
 */
package unnamed;

public final class ParticipantConfig extends BaseParticipantConfig {
    public final ParticipantSource source;
    public final ParticipantOptions options;

    public ParticipantConfig(EventEncoder eventEncoder, ParticipantSource source, TrackInfo trackInfo, ParticipantOptions options) {
        super();
        eventEncoder.getClass();
        this.source = source;
        this.options = options;
    }
}
