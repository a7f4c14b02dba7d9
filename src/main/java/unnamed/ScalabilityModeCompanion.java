package unnamed;

// Stands in for LiveKit's internals: the companion of ScalabilityMode.
public final class ScalabilityModeCompanion {
}
