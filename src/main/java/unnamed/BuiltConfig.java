package unnamed;

// Stands in for camera's internals: a config built by a lazy supplier's factory.
public class BuiltConfig {
}
