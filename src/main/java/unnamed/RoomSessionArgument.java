package unnamed;

/** Stands for the argument that SuspendContinuation4 saves across a suspension; no file reads it. */
public final class RoomSessionArgument {
}
