package unnamed;

/** Stands for a value that ProcessContinuation saves across a suspension; no file reads it. */
public final class SessionHandle {
}
