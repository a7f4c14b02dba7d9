package unnamed;

/** Stands for the livekit source a ParticipantConfig is built from. */
public class ParticipantSource {
}
