package unnamed;

/** Stands for livekit's participant configuration base, which ParticipantConfig extends. */
public class BaseParticipantConfig {
}
