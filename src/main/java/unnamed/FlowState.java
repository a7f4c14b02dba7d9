package unnamed;

/** Stands for the flow state that ResumableContinuation saves across a suspension; no file reads it. */
public final class FlowState {
}
