package unnamed;

// Stands for the livekit room event that FetchSettingsLambda's wait skips; no file names which event it is.
public interface RoomEventIdle {
}
