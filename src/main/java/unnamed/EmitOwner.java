package unnamed;

/** Stands for the flow collector that owns a suspended emit (EmitContinuation.owner); nothing is called on it. */
public interface EmitOwner {
}
