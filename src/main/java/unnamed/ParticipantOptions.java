package unnamed;

/** Stands for the livekit options a ParticipantConfig carries. */
public class ParticipantOptions {
}
