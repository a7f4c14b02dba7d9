package unnamed;

/** Stands for livekit's RoomEvent (a sealed class there, whose constructor the copies can't reach): the base of the room's events. */
public abstract class ConfigBase {
}
